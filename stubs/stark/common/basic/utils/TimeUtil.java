// Stand-in for the maker's framework class stark.common.basic.utils.TimeUtil (not served).
package stark.common.basic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * @param time milliseconds since the epoch, formatted in the default time zone
     */
    public static String timeByPattern(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * A duration in milliseconds as minutes and seconds, e.g. 65000 gives "01:05" and 3725000
     * gives "62:05".
     */
    public static String getMmss(long duration) {
        long seconds = duration / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
