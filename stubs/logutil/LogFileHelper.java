// Stand-in for the Alipay security SDK's log-file reader (not served).
package logutil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class LogFileHelper {
    /** The text of the log file name in dir, or null when it cannot be read. */
    public static String readLog(String dir, String name) {
        try {
            return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
