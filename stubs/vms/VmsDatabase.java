// Stand-in for the vivo identifier SDK's statistics store (not served): the context whose resolver takes the statistics rows.
package vms;

import android.content.Context;

public final class VmsDatabase {
    public final Context context;

    public VmsDatabase(Context context) {
        this.context = context;
    }
}
