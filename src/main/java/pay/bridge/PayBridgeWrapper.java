/*
 * Subclasses pblu and stores the PayGlaAdapter given at construction as its pblu.pgla delegate.
 */
package pay.bridge;

import ms.bz.bd.c.Pgl.pblu;

public final class PayBridgeWrapper extends pblu {
    public final pblu.pgla delegate;

    public PayBridgeWrapper(PayGlaAdapter delegate) {
        this.delegate = delegate;
    }
}
