// Stand-in for the Alipay SDK's request context for an H5 payment (not under this name in alipaysdk): the SDK's own context class built from the activity, the page URL and the calling API's name.
package request;

import android.content.Context;

public final class H5PayRequest extends com.alipay.sdk.m.w.a {
    public H5PayRequest(Context context, String url, String apiName) {
        super(context, url, apiName);
    }
}
