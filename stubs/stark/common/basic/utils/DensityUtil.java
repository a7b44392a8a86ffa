// Stand-in for the maker's framework class stark.common.basic.utils.DensityUtil (not served).
package stark.common.basic.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * @return the display width in pixels
     */
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @return the display height in pixels
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
