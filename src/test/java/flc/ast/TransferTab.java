/*
 * Test helpers that reach screens the way a user does: set the host's memory and media grants,
 * open HomeActivity's Transfer tab, tap an entry, and build whatever screen that tap asked to
 * start. The other helpers read text, lay out list rows, tap popups and advance the main looper's
 * clock, so that posted and delayed UI work has run before a test checks anything.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Test helper: opens screens from HomeActivity's Transfer tab as the user does, with the host's
 * grants (media permissions; all-files access counts as granted under Robolectric).
 */
final class TransferTab {
    static <T extends Activity> T open(int entryId, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the host the same 8 GiB total and 3 GiB free as the other transfer tests, so the
        // tab's memory panel has values to show.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8L << 30;
        memory.availMem = 3L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tabTransfer).performClick();
        // Runs the work the tab switch posted before the entry is tapped.
        idle(0);
        return tap(home, entryId, screen);
    }

    /** Taps the view and starts the screen that the tap asked for. */
    static <T extends Activity> T tap(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        idle(0);
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if the tap started a different screen than the caller expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the recorded intent, so it receives the extras the tap put in
        // it.
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        // 200 ms of looper time lets the new screen's delayed first loads run before it is
        // returned.
        idle(200);
        return started;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at the position of a list, laid out. */
    static View row(RecyclerView list, int position) {
        // measure(0, 0) passes unspecified specs; the fixed 1080 by 4000 layout then gives the
        // list room to bind rows, which findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String names(RecyclerView list, int nameId) {
        StringBuilder names = new StringBuilder();
        // Walks every adapter position and lays the list out again for each, so the row exists
        // when its name is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(((TextView) row(list, i).findViewById(nameId)).getText()).append(' ');
        }
        // Rows are joined by single spaces; trim drops the last one, and an empty list gives "".
        return names.toString().trim();
    }

    /** Taps OK on the confirm popup shown last. */
    static void confirm() {
        // Lets the popup appear before its views are searched.
        idle(0);
        // Follows the popup's view tree: content, its first child, that child's first child, where
        // the last child is the button row.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(buttons.getChildCount() - 1);
        // The second button in that row is OK.
        buttons.getChildAt(1).performClick();
        idle(0);
    }

    /** Taps the view of the popup shown last. */
    static void popupTap(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle(0);
    }

    /** The text of the toast shown last (the app's toasts show a view with a message). */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every task due by then; idle(0)
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
