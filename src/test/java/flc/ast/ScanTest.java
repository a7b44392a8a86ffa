/*
 * Drives the scan flows end to end: Scan tab, then MyScanActivity, MyShotActivity and
 * ShotResultActivity, back to home. It also covers the saved-shots list and the identify screen.
 * Pictures are solid-colour JPEGs, either handed to the camera view through HostCamera or added as
 * files to the registered media provider. next() waits for the intent an activity starts and
 * builds the target from it, so a flow is a chain of next calls. Static state is shared:
 * MyShotManager.instance is nulled to force a reload from storage. The MyScanActivity and
 * ShotResultActivity statics are set directly before those screens start.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.HostCamera;
import com.otaliastudios.cameraview.controls.Flash;

import flc.ast.activity.IdentifyDesActivity;
import flc.ast.activity.MyScanActivity;
import flc.ast.activity.MyShotActivity;
import flc.ast.activity.ShotResultActivity;
import flc.ast.bean.MyShotBean;
import flc.ast.manager.MyShotManager;
import flc.ast.utils.FunctionSliderView;

import host.HostMediaProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.utils.SPUtil;

/**
 * Document/ID scanning, the saved shots and identification, from the Scan tab, with pictures made
 * here and handed to the camera view as its camera would (com.otaliastudios.cameraview.HostCamera).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    /**
     * A media provider registered fresh for each test; add() puts pictures in it for the album
     * dialog.
     */
    private HostMediaProvider media;

    @Before
    public void setUp() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 8L << 30;
        memoryInfo.availMem = 3L << 30;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        // Camera and media-read permissions are granted up front, as on a device where they were
        // already accepted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        media = HostMediaProvider.register();
        // Nulling the singleton makes the first getInstance in each test start from what is
        // stored.
        MyShotManager.instance = null;
    }

    /** Runs the main looper until the condition holds; background work runs on its own threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of idling the main looper and sleeping 10 ms. The assert fails on the
        // 1000th round, roughly 10 seconds, if the condition never holds.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue(i < 1000);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started activity is taken once
     * and in start order. The one-slot array lets the lambda hand the intent out. setup takes the
     * built activity through create, start and resume.
     */
    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /**
     * Opens home and switches to the Scan tab.
     */
    private static HomeActivity scanTab() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tabScan).performClick();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /**
     * A 320 × 200 picture of one colour, as JPEG at quality 90. JPEG loss shifts colours slightly,
     * which is why colours are compared with near.
     */
    private static byte[] picture(int colour) {
        Bitmap picture = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        return bytes.toByteArray();
    }

    /** The shutter, then the camera's picture. */
    private static void shoot(MyScanActivity scan, int colour) {
        assertTrue(scan.findViewById(R.id.ivScanRotate).isEnabled());
        scan.findViewById(R.id.ivScanRotate).performClick();
        HostCamera.takePicture((CameraView) scan.findViewById(R.id.cameraView), picture(colour), 320, 200);
    }

    /** The shot screen's tick, once its picture shows through the card frame. */
    private static void compose(MyShotActivity shot, int colour) throws InterruptedException {
        View area = shot.findViewById(R.id.rlAltShot);
        await(() -> {
            // Until the area is laid out its size is 0, and createBitmap refuses 0, so each side
            // is at least 1 pixel; the centre pixel then decides.
            Bitmap shown = Bitmap.createBitmap(Math.max(1, area.getWidth()), Math.max(1, area.getHeight()), Bitmap.Config.ARGB_8888);
            area.draw(new Canvas(shown));
            return near(colour, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        });
        shot.findViewById(R.id.ivShotComplete).performClick();
    }

    /** Saves the shown result to the gallery and returns the picture found there. */
    private static Bitmap saveToGallery(ShotResultActivity result) throws InterruptedException {
        // Save is only tapped once the first side shows and the second side is either hidden or
        // shows too.
        ImageView second = result.findViewById(R.id.ivShotSecond);
        await(() -> ((ImageView) result.findViewById(R.id.ivShotFirst)).getDrawable() != null && (second.getVisibility() == View.GONE || second.getDrawable() != null));
        result.findViewById(R.id.tvSaveBtn).performClick();
        String[] path = new String[1];
        // Waits for both the toast and a finished store row, where is_pending is 0, under
        // DCIM/flc.ast. The file path is read from that row's _data column.
        await(() -> {
            try (Cursor c = result.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"},
                    "relative_path = ? AND is_pending = 0", new String[]{Environment.DIRECTORY_DCIM + "/flc.ast"}, null)) {
                return ShadowToast.getLatestToast() != null && c.moveToFirst() && (path[0] = c.getString(0)) != null;
            }
        });
        assertEquals("Picture saved", toast());
        return BitmapFactory.decodeFile(path[0]);
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The sum of the absolute red, green and blue differences must stay under 60; alpha is
     * ignored. For example, expected blue (0, 0, 255) against (10, 5, 230) gives 10 + 5 + 25 = 40,
     * which passes.
     */
    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) < 60;
    }

    private static void assertColour(int expected, int actual) {
        assertTrue(near(expected, actual));
    }

    /**
     * Taps the Scan tab again so its page is the one showing, then returns that page's list, found
     * anew on each call.
     */
    private static RecyclerView shots(HomeActivity home) {
        home.findViewById(R.id.tabScan).performClick();
        ShadowLooper.idleMainLooper();
        return home.findViewById(R.id.rvShot);
    }

    /**
     * Depth-first search for the first TextView whose text equals text. contentEquals compares the
     * CharSequence, so styled text matches too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void twoSidedScanFromTheScanTabEndsInTheGalleryAndTheSavedShots() throws Exception {
        scanTab().findViewById(R.id.llScanTypeThree).performClick();
        MyScanActivity scan = next(MyScanActivity.class);
        // ID back: the shutter waits for the card prompt.
        assertFalse(scan.findViewById(R.id.ivScanRotate).isEnabled());
        scan.findViewById(R.id.ivMyScanPic).performClick();
        shoot(scan, Color.BLUE);
        // After the first side is composed, the app starts a fresh MyScanActivity for the other
        // side.
        compose(next(MyShotActivity.class), Color.BLUE);
        // The other side.
        shoot(next(MyScanActivity.class), Color.GREEN);
        compose(next(MyShotActivity.class), Color.GREEN);
        ShotResultActivity result = next(ShotResultActivity.class);
        Bitmap saved = saveToGallery(result);
        // The saved picture holds both sides, blue above green.
        assertColour(Color.BLUE, saved.getPixel(160, 100));
        assertColour(Color.GREEN, saved.getPixel(160, 300));

        // Leaving the result screen stores the shot and starts HomeActivity, which the list check
        // picks up below.
        result.onBackPressed();
        await(() -> MyShotManager.getInstance().getCollectList().size() == 1);
        // Read back from the store, as after a restart.
        MyShotManager.instance = null;
        RecyclerView list = shots(next(HomeActivity.class));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The title is the scan type's name followed by an underscore and more text.
        assertTrue(((TextView) row.findViewById(R.id.tv_title)).getText().toString().startsWith("ID card, back_"));
        // The list's thumbnail is the combined picture, so both sides' colours show in it.
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((ImageView) row.findViewById(R.id.iv_video_thumb)).getDrawable()).getBitmap();
        assertColour(Color.BLUE, shown.getPixel(160, 100));
        assertColour(Color.GREEN, shown.getPixel(160, 300));
    }

    @Test
    public void oneSidedScanFromTheAlbumAfterSwitchingTheType() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "passport.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picture(Color.RED));
        }
        media.add(file, "image/jpeg", 0);
        scanTab().findViewById(R.id.llScanTypeFive).performClick();
        MyScanActivity scan = next(MyScanActivity.class);
        // The flash button switches the camera to torch and marks itself selected.
        scan.findViewById(R.id.ivScanFlash).performClick();
        assertEquals(Flash.TORCH, ((CameraView) scan.findViewById(R.id.cameraView)).getFlash());
        assertTrue(scan.findViewById(R.id.ivScanFlash).isSelected());
        // A tap on "Passport" in the type list.
        FunctionSliderView types = scan.findViewById(R.id.sliderView);
        // Assumes the selected item sits at the slider's centre, so a tap 4 - selectedIndex item
        // widths away lands on item 4. For example, a width of 1080, selectedIndex 2 and itemWidth
        // 100 give 540 + 200 = 740. The assertion below ties that item to ScanType 6.
        float x = types.getWidth() / 2f + (4 - types.selectedIndex) * types.itemWidth;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and then an up at the same point make a tap; y = 20 keeps it inside the
            // slider's top strip.
            types.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 20, 0));
        }
        assertEquals(6, MyScanActivity.ScanType);

        scan.findViewById(R.id.ivScanPicture).performClick();
        RecyclerView album = ShadowDialog.getLatestDialog().findViewById(R.id.rvPicture);
        // Waits until the album has loaded its one picture and the row is bound, so it can be
        // clicked.
        await(() -> album.getAdapter().getItemCount() == 1 && album.findViewHolderForAdapterPosition(0) != null);
        album.findViewHolderForAdapterPosition(0).itemView.performClick();
        compose(next(MyShotActivity.class), Color.RED);
        ShotResultActivity result = next(ShotResultActivity.class);
        // The saved side holds two colours, the photo's and the background's around it: no button.
        Bitmap side = ShotResultActivity.shotBitmap;
        int[] pixels = new int[side.getWidth() * side.getHeight()];
        side.getPixels(pixels, 0, side.getWidth(), 0, 0, side.getWidth(), side.getHeight());
        assertEquals(2, IntStream.of(pixels).distinct().count());
        // A one-sided type hides the second image view.
        assertEquals(View.GONE, result.findViewById(R.id.ivShotSecond).getVisibility());
        assertColour(Color.RED, saveToGallery(result).getPixel(160, 100));
        result.onBackPressed();

        MyShotManager.instance = null;
        RecyclerView list = shots(next(HomeActivity.class));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) row.findViewById(R.id.tv_title)).getText().toString().startsWith("Passport_"));
        // The row's image loads after binding, so it is awaited rather than checked at once.
        await(() -> ((ImageView) row.findViewById(R.id.iv_image)).getDrawable() != null);
    }

    @Test
    public void savedShotsAreSelectedAndDeleted() throws Exception {
        // Added straight to the manager with their dates; blank 4 × 4 bitmaps are enough for rows.
        MyShotManager.getInstance().add(new MyShotBean("2026-01-02 10:00:00", "Passport", "", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        MyShotManager.getInstance().add(new MyShotBean("2026-01-03 10:00:00", "Business licence", "", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        HomeActivity home = scanTab();
        RecyclerView list = shots(home);
        assertEquals(2, list.getAdapter().getItemCount());

        // With nothing selected, delete only shows a tip and opens no dialog.
        home.findViewById(R.id.ivDeleteShot).performClick();
        assertEquals(home.getString(R.string.select_shot_tip), toast());
        assertNull(ShadowDialog.getLatestDialog());

        // Newest first: a tap selects, a second tap unselects.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A background on the row marks it as selected; the list is fetched again after each tap.
        assertNotNull(shots(home).findViewHolderForAdapterPosition(0).itemView.getBackground());
        shots(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shots(home).findViewHolderForAdapterPosition(0).itemView.getBackground());
        // Newest first, so position 1 is the older Passport entry, which is left selected.
        shots(home).findViewHolderForAdapterPosition(1).itemView.performClick();

        home.findViewById(R.id.ivDeleteShot).performClick();
        // The dialog's OK button is found by its text.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(android.R.string.ok)).performClick();
        assertEquals(home.getString(R.string.delete_success), toast());
        assertEquals(1, shots(home).getAdapter().getItemCount());
        // Reloading from storage shows the deletion was saved: only Business licence is left.
        MyShotManager.instance = null;
        assertEquals(1, MyShotManager.getInstance().getCollectList().size());
        assertEquals("Business licence", ((MyShotBean) MyShotManager.getInstance().getCollectList().get(0)).getShotName());
    }

    @Test
    public void identifiesAPictureOfYoursAndSharesItsLink() throws Exception {
        // As the README's caller opens it.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // These statics choose the flow and must be set before MyScanActivity starts.
        MyScanActivity.ScanKind = 21;
        MyScanActivity.ScanType = 1;
        MyScanActivity.isNeg = false;
        home.startActivity(new Intent(home, MyScanActivity.class));
        MyScanActivity scan = next(MyScanActivity.class);
        // An offline answer names the picture's size. The description gives the average colour in
        // hex, starting with the red byte, which is 0 for this picture.
        shoot(scan, Color.rgb(0, 128, 0));
        IdentifyDesActivity des = next(IdentifyDesActivity.class);
        TextView name = des.findViewById(R.id.tvName);
        await(() -> name.getText().length() > 0);
        assertEquals("Not recognised (offline): 320 × 200 picture", name.getText().toString());
        assertTrue(((TextView) des.findViewById(R.id.tvDescription)).getText().toString().contains("average colour is #00"));
        des.findViewById(R.id.ivShare).performClick();
        // The share tap opens a chooser that wraps the send intent in EXTRA_INTENT; the shared
        // text is the file URI of the picture identified.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(new File(IdentifyDesActivity.strImg)).toString(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anUnreadablePictureShowsTheUnknownAnswer() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "leaf.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Bytes that decode as no picture at all.
            out.write("not a picture".getBytes());
        }
        media.add(file, "image/jpeg", 0);
        MyScanActivity.ScanKind = 21;
        MyScanActivity.ScanType = 2;
        MyScanActivity.isNeg = false;
        // Started directly, with no home screen before it.
        MyScanActivity scan = Robolectric.setupActivity(MyScanActivity.class);
        scan.findViewById(R.id.ivScanPicture).performClick();
        RecyclerView album = ShadowDialog.getLatestDialog().findViewById(R.id.rvPicture);
        await(() -> album.getAdapter().getItemCount() == 1 && album.findViewHolderForAdapterPosition(0) != null);
        album.findViewHolderForAdapterPosition(0).itemView.performClick();
        IdentifyDesActivity des = next(IdentifyDesActivity.class);
        TextView name = des.findViewById(R.id.tvName);
        await(() -> name.getText().length() > 0);
        assertEquals("Unknown", name.getText().toString());
        assertEquals("Nothing was recognised", ((TextView) des.findViewById(R.id.tvDescription)).getText().toString());
        des.findViewById(R.id.ivShare).performClick();
        assertEquals("Nothing to share yet", toast());
    }

    /** A media store that takes no new picture, as a full or refusing store answers. */
    public static class RefusingMediaProvider extends HostMediaProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }
    }

    @Test
    public void aResultWithOneStoredSideOpensAndARefusedSaveIsReported() throws Exception {
        File side = new File(RuntimeEnvironment.getApplication().getCacheDir(), "side.jpg");
        try (FileOutputStream out = new FileOutputStream(side)) {
            out.write(picture(Color.RED));
        }
        // A list of one stored path means the result screen opens with a single stored side.
        // shotBitmap is cleared so no picture left in the static by an earlier test shows instead.
        SPUtil.putObject(RuntimeEnvironment.getApplication(), List.of(side.getPath()), new TypeToken<List<String>>() {
        }.getType());
        ShotResultActivity.shotBitmap = null;
        ShotResultActivity.kindT = 3;
        ShotResultActivity result = Robolectric.setupActivity(ShotResultActivity.class);
        await(() -> ((ImageView) result.findViewById(R.id.ivShotFirst)).getDrawable() != null);
        // The refusing provider is registered only after the screen has loaded, so it meets only
        // the save.
        Robolectric.setupContentProvider(RefusingMediaProvider.class, MediaStore.AUTHORITY);
        result.findViewById(R.id.tvSaveBtn).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The picture was not saved", toast());
    }
}
