/*
 * Forwards log messages to pgla.a together with the two values held by its m0_2 config. A message
 * is forwarded only while config.a is not -1 and the message is neither null nor empty.
 */
package pay.bridge;

import android.text.TextUtils;
import android.util.SparseArray;

import com.volcengine.mobsecBiz.matrix.pgla;

import ms.bz.bd.c.Pgl.m0_2;
import ms.bz.bd.c.Pgl.n0_2;
import ms.bz.bd.c.Pgl.pbly;

public final class PayLogger implements n0_2.pgla {
    public final m0_2 config;

    public PayLogger(m0_2 config) {
        this.config = config;
    }

    @Override
    public final void a(String message) {
        if (config.a != -1 && !TextUtils.isEmpty(message)) {
            // the read value is not used
            SparseArray entries = pbly.a;
            pgla.a(33554433, 0, config.a, message, config.b);
        }
    }
}
