// Stand-in for the crash SDK's path helper (not served): its folder under the app's files dir.
package paths;

import android.content.Context;

import java.io.File;

public final class NpthPaths {
    public static File getRootDir(Context context) {
        return new File(context.getFilesDir(), "npth");
    }
}
