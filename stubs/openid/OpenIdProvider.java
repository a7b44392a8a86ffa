// Stand-in for the OAID SDK's provider interface (not served): one implementation per vendor ID service.
package openid;

import android.content.Context;

public interface OpenIdProvider {
    String getOpenId(Context context);
}
