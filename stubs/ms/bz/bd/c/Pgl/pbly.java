// Stand-in for the Volcengine security SDK (not served): its shared table of entries, empty here.
package ms.bz.bd.c.Pgl;

import android.util.SparseArray;

public class pbly {
    public static final SparseArray<Object> a = new SparseArray<>();
}
