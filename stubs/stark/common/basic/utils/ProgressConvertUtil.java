// Stand-in for the maker's framework class stark.common.basic.utils.ProgressConvertUtil (not served).
package stark.common.basic.utils;

public class ProgressConvertUtil {

    /**
     * Maps progress in 0..maxProgress linearly onto minValue..maxValue.
     */
    public static float progress2value(int progress, float minValue, float maxValue, int maxProgress) {
        return minValue + (maxValue - minValue) * progress / maxProgress;
    }
}
