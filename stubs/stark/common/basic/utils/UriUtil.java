// Stand-in for the maker's framework class stark.common.basic.utils.UriUtil (not served).
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UriUtil {

    /**
     * A string that already has a scheme ("content://...", "file://...") is parsed as it is; a
     * plain path becomes a file uri.
     */
    public static Uri path2Uri(Context context, String path) {
        if (path.contains("://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }
}
