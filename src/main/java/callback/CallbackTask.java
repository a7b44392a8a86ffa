/*
 * Reads the fragment from runner.target, so the runner must hold a ToolFragment, and stops
 * rescheduling as soon as the light mode leaves 2.
 */
package callback;

import app.task.TaskRunner;

import flc.ast.fragment.ToolFragment;

import stark.common.basic.utils.StkFlashUtil;

/**
 * kind 12: the off half of the strobe. Turns the flashlight off and, while the flash state is
 * still 2 (strobe), runs the strobe task again 500 ms later to turn it back on.
 */
public class CallbackTask implements Runnable {
    public final TaskRunner runner;

    public CallbackTask(TaskRunner runner, int kind) {
        this.runner = runner;
    }

    @Override
    public void run() {
        ToolFragment toolFragment = (ToolFragment) runner.target;
        StkFlashUtil.setFlashlightStatus(false);
        // Checked after the light is turned off, so leaving strobe mode always ends with the light
        // off.
        if (ToolFragment.getLightMode(toolFragment) == 2) {
            ToolFragment.getFlashHandler(toolFragment).postDelayed(runner, 500L);
        }
    }
}
