/*
 * Runs the home screen under Robolectric with native drawing, renders its whole window into a 1080
 * × 1920 bitmap and walks the view tree for its texts. The host memory figures are put on the
 * ActivityManager shadow before the activity is set up. After setup, the main looper is drained so
 * posted work has run before anything is measured or drawn.
 */
package flc.ast;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import android.app.ActivityManager;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (not a test): runs HomeActivity in Robolectric, writes a screenshot to
 * target/home.png and prints the texts on screen. Run with: mvn test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void start() throws Exception {
        // The host's memory figures: 8 GiB in all, 3 GiB available.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 8L << 30;
        memoryInfo.availMem = 3L << 30;
        // Set before setupActivity, so any read of the memory figures during the activity's
        // creation already sees them.
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // Runs the work the activity posted to the main thread during creation, so the drawn
        // screen is its settled state.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // The decor view gets no size from a real display here, so it is measured and laid out at
        // an exact 1080 × 1920 pixels, matching the bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        printTexts(root);
    }

    /**
     * Depth-first and in child order. isShown drops views that are hidden themselves or under a
     * hidden ancestor, and empty texts are skipped, so only visible wording is printed.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
