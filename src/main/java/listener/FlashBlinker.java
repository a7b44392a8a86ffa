/*
 * Blinks the flashlight in a timed pattern. It posts itself again on the fragment's flash handler
 * for as long as the light mode stays 3.
 */
package listener;

import flc.ast.fragment.ToolFragment;

import stark.common.basic.utils.StkFlashUtil;

public final class FlashBlinker implements Runnable {
    public final ToolFragment fragment;
    /**
     * Even steps turn the flash on and odd steps turn it off. Each new step also indexes intervals
     * to get the delay before the next toggle.
     */
    public int step = 0;
    public final long[] intervals = {200, 200, 200, 500, 600, 600, 600, 500, 200, 200, 200};

    public FlashBlinker(ToolFragment toolFragment) {
        this.fragment = toolFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ToolFragment toolFragment = this.fragment;
        // Any other mode ends the loop, because nothing is posted again.
        if (ToolFragment.getLightMode(toolFragment) != 3) {
            return;
        }
        StkFlashUtil.setFlashlightStatus(this.step % 2 == 0);
        int current = this.step;
        long[] delays = this.intervals;
        if (current < delays.length - 1) {
            int next = current + 1;
            this.step = next;
            // Example: at step 2 the light goes on, step becomes 3, and the next run comes after
            // delays[3], which is 500 ms.
            ToolFragment.getFlashHandler(toolFragment).postDelayed(this, delays[next]);
            return;
        }
        // Pattern finished: pause, then start over.
        this.step = 0;
        ToolFragment.getFlashHandler(toolFragment).postDelayed(this, 1000L);
    }
}
