// Stand-in for the crash SDK's process helper (not served): the current process name.
package common;

import android.app.Application;

import java.io.FileInputStream;
import java.io.InputStream;

public final class ProcessUtils {
    /** Application.getProcessName(), or /proc/self/cmdline when that gives nothing. */
    public static String getProcessName() {
        String name = Application.getProcessName();
        if (name != null && !name.isEmpty()) {
            return name;
        }
        try (InputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end);
        } catch (Exception e) {
            return null;
        }
    }
}
