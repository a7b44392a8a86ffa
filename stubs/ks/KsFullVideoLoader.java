// Stand-in for the Kuaishou ad SDK's GroMore adapter (not served): loads a full-screen video ad.
package ks;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public class KsFullVideoLoader {
    public KsFullScreenVideoAd fullScreenVideoAd;
}
