/*
 * Checks the home screen's four bottom tabs. The screen opens with only PhoneFragment visible.
 * Each tab is then clicked, and after each click only the matching fragment may be visible and its
 * data binding must be set. The host memory figures go on the ActivityManager shadow before the
 * activity is set up, as in the screenshot run.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import flc.ast.fragment.PhoneFragment;
import flc.ast.fragment.ScanFragment;
import flc.ast.fragment.ToolFragment;
import flc.ast.fragment.TransferFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Collects the classes of the fragments that are visible now, in the fragment manager's order;
     * with one page shown the list has one entry.
     */
    private static List<Class<?>> shownPages(HomeActivity activity) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown.add(fragment.getClass());
            }
        }
        return shown;
    }

    @Test
    public void startsOnThePhonePageAndEachTabOpensItsPage() {
        // The host's memory figures: 8 GiB in all, 3 GiB available.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 8L << 30;
        memoryInfo.availMem = 3L << 30;
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(PhoneFragment.class), shownPages(activity));
        Class<?>[] pages = {PhoneFragment.class, TransferFragment.class, ScanFragment.class, ToolFragment.class};
        int[] tabs = {R.id.tabPhone, R.id.tabTransfer, R.id.tabScan, R.id.tabTool};
        // Goes from the last tab to the first, so every click, the first included, moves away from
        // the page currently shown; Phone is reached last, after another page has been up.
        for (int i = pages.length - 1; i >= 0; i--) {
            assertNotNull(activity.findViewById(tabs[i]));
            activity.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(List.of(pages[i]), shownPages(activity));
            // Indexing the fragments by tab position needs the manager to list them in tab order.
            // A non-null mDataBinding shows the page's layout was bound when it was opened.
            assertNotNull(((stark.common.basic.base.BaseNoModelFragment<?>) activity.getSupportFragmentManager().getFragments().get(i)).mDataBinding);
        }
    }
}
