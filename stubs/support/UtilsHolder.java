// Stand-in for utilcodex's per-thread cache of date formats by pattern (not public under this name in utilcodex 1.31.1).
package support;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public final class UtilsHolder extends ThreadLocal<Map<String, SimpleDateFormat>> {
    @Override
    protected Map<String, SimpleDateFormat> initialValue() {
        return new HashMap<>();
    }
}
