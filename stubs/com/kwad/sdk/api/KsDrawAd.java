// Stand-in for the Kuaishou ad SDK (not served): a draw ad, which makes its view.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsDrawAd {
    View getDrawView(Context context);
}
