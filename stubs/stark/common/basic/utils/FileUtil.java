// Stand-in for the maker's framework class stark.common.basic.utils.FileUtil (not served).
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {

    /**
     * A new file path in the folder dir (e.g. "/MyTemporary") under the app's external files
     * folder (its internal one when there is none), named the current time in milliseconds, "_"
     * and name. The folder is created.
     */
    public static String generateFilePath(String dir, String name) {
        File root = Utils.getApp().getExternalFilesDir(null);
        if (root == null) {
            root = Utils.getApp().getFilesDir();
        }
        File folder = new File(root.getPath() + dir);
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + "_" + name).getPath();
    }
}
