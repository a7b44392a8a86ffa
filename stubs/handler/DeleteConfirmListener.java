// Stand-in for the Wi-Fi connect library's timeout handler (not served): a Handler on the given looper.
package handler;

import android.os.Handler;
import android.os.Looper;

public final class DeleteConfirmListener extends Handler {
    public DeleteConfirmListener(Looper looper) {
        super(looper);
    }
}
