/*
 * Drives the tools tab of HomeActivity under Robolectric. Setup makes the shadow ActivityManager
 * report 8 GiB total and 3 GiB free memory, starts the activity, taps the tools tab and keeps the
 * tools fragment's binding. The flashlight test taps mode buttons and compares timelines of flash
 * switches sampled on the main looper's clock. The brightness test flips the write-settings app op
 * and checks whether moving the bar reaches the system setting. Every test gets a fresh activity
 * from the @Before step.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;
import android.widget.SeekBar;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.databinding.FragmentToolBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.StkFlashUtil;

@RunWith(RobolectricTestRunner.class)
public class ToolFragmentTest {
    private Context context;
    private FragmentToolBinding binding;

    @Before
    public void openToolsTab() {
        context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 8L << 30 is 8 × 1,073,741,824 bytes (8 GiB), and 3L << 30 is 3 GiB.
        memoryInfo.totalMem = 8L << 30;
        memoryInfo.availMem = 3L << 30;
        // Set before setupActivity, so the values are already in place while the activity and its
        // fragments are created.
        Shadows.shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        activity.findViewById(R.id.tabTool).performClick();
        // Runs the main-looper work queued by the click, so the tab's fragment is attached before
        // the fragment list is read.
        ShadowLooper.idleMainLooper();
        // The cast needs the tools fragment to be fourth in the manager's list; mDataBinding is
        // read directly as a field.
        binding = ((ToolFragment) activity.getSupportFragmentManager().getFragments().get(3)).mDataBinding;
    }

    /** Switch times (ms from the tap) of the flash stand-in, read every 50 ms for the given time. */
    private static List<String> flashSwitches(long forMs) {
        List<String> switches = new ArrayList<>();
        boolean on = StkFlashUtil.isFlashlightOn();
        switches.add("0:" + on);
        // Only whole 50 ms steps are seen: a switch at 230 ms is logged as "250:…", and an on-off
        // pair inside one step is missed.
        for (long t = 50; t <= forMs; t += 50) {
            // Advances the looper's fake clock by 50 ms and runs every task that falls due by
            // then.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (StkFlashUtil.isFlashlightOn() != on) {
                on = !on;
                switches.add(t + ":" + on);
            }
        }
        return switches;
    }

    @Test
    public void flashlightModesSwitchTheFlashInTheirPatterns() {
        binding.ivSwitch.performClick();
        assertEquals(List.of("0:true"), flashSwitches(1000));
        binding.ivClear.performClick();
        assertEquals(List.of("0:false"), flashSwitches(1000));
        binding.ivLogoLn.performClick();
        // Idles once so the mode's first step runs before sampling starts; the expected timeline
        // then toggles every 500 ms.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("0:true", "500:false", "1000:true", "1500:false", "2000:true"), flashSwitches(2200));
        // SOS: six flashes a round, on for 200, 500, 600, 500 and 200 ms, the sixth staying on through
        // the 1 s pause into the next round's first step.
        binding.ivScanSet.performClick();
        ShadowLooper.idleMainLooper();
        // Read from the timestamps, the offs between flashes last 200, 600, 600, 200 and 200 ms,
        // e.g. from 900 to 1500.
        assertEquals(List.of("0:true", "200:false", "400:true", "900:false", "1500:true", "2100:false", "2700:true",
                "3200:false", "3400:true", "3600:false", "3800:true", "5000:false"), flashSwitches(5000));
        // Leaving SOS stops its loop.
        binding.ivClear.performClick();
        // Three seconds of sampling would log any step still queued by the SOS loop as a switch.
        assertEquals(List.of("0:false"), flashSwitches(3000));
    }

    private void setWriteSettingsAllowed(boolean allowed) {
        // MODE_ERRORED denies the op for this uid and package; the assertFalse below checks that
        // Settings.System.canWrite sees the denial.
        Shadows.shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void brightnessBarWritesTheSettingOnlyWithThePermission() throws Exception {
        SeekBar bar = binding.ivCircle;
        // Starting from 100 makes a blocked write show as the value staying at 100.
        Settings.System.putInt(context.getContentResolver(), "screen_brightness", 100);
        setWriteSettingsAllowed(false);
        assertFalse(Settings.System.canWrite(context));
        // setProgress calls the bar's change listener with fromUser false, so the fragment's
        // listener must act on programmatic changes too.
        bar.setProgress(40);
        assertEquals(100, Settings.System.getInt(context.getContentResolver(), "screen_brightness"));
        setWriteSettingsAllowed(true);
        // The assert expects progress 200 to be stored unchanged, which also needs the bar's max
        // to be at least 200, since setProgress clamps to it.
        bar.setProgress(200);
        assertEquals(200, Settings.System.getInt(context.getContentResolver(), "screen_brightness"));
    }
}
