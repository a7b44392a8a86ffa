// Stand-in for the Kuaishou ad SDK's GroMore adapter (not served): loads a native ad.
package ks;

import com.kwad.sdk.api.KsNativeAd;

public class KsNativeAdLoader {
    public KsNativeAd nativeAd;
}
