// Stand-in for the maker's framework class stark.common.basic.utils.MimeUtils (not served): tells
// the media kind of a file from the MIME type of its name's extension.
package stark.common.basic.utils;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public class MimeUtils {

    public static boolean isImgMimeType(String path) {
        return mimeTypeStartsWith(path, "image/");
    }

    public static boolean isVideoMimeType(String path) {
        return mimeTypeStartsWith(path, "video/");
    }

    public static boolean isAudioMimeType(String path) {
        return mimeTypeStartsWith(path, "audio/");
    }

    private static boolean mimeTypeStartsWith(String path, String prefix) {
        if (path == null) {
            return false;
        }
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType != null && mimeType.startsWith(prefix);
    }
}
