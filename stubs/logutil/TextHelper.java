// Stand-in for the Alipay security SDK's text helper (not served).
package logutil;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class TextHelper {
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Base64 of the UTF-8 bytes, for the log service. */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
