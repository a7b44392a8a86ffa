// Stand-in for the GDT ad SDK's GroMore adapter (not served): a full-screen video ad and the mediation side that hears its events.
package gdtadapter;

import android.util.SparseArray;

import java.util.function.Function;

public class GdtFullVideoAd {
    /** The mediation ad, which takes each event as a value set; null while none is loaded. */
    public Function<SparseArray<Object>, Object> mGMAd;
}
