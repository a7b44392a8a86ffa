// Stand-in for the crash SDK's file helper (not served): saves a JSON report to disk.
package common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class FileUtils {
    /**
     * Writes json to dir/name, creating dir, and returns the file's path, or null when the write
     * fails.
     */
    public static String writeJson(File dir, String name, JSONObject json) {
        File file = new File(dir, name);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
