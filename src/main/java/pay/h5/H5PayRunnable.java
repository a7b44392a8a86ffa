/*
 * Performs one H5 payment when run. It wraps payTask.a, the url and the tag
 * "payInterceptorWithUrl" in an H5PayRequest and passes it, with the url and intercept flag, to
 * payTask.h5Pay. It then logs the returned result code and hands the result model to the callback.
 */
package pay.h5;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;

import logging.PayLog;
import request.H5PayRequest;
import com.alipay.sdk.util.H5PayResultModel;

public final class H5PayRunnable implements Runnable {
    public final String url;
    public final H5PayCallback callback;
    public final boolean interceptEnabled;
    public final PayTask payTask;

    public H5PayRunnable(PayTask payTask, String url, boolean interceptEnabled, H5PayCallback callback) {
        this.payTask = payTask;
        this.url = url;
        this.interceptEnabled = interceptEnabled;
        this.callback = callback;
    }

    @Override
    public final void run() {
        H5PayResultModel result = payTask.h5Pay(new H5PayRequest(payTask.a, url, "payInterceptorWithUrl"), url, interceptEnabled);
        PayLog.info("mspl", "inc finished: " + result.getResultCode());
        // The callback runs on whatever thread executed run(), which need not be the main thread.
        callback.onPayResult(result);
    }
}
