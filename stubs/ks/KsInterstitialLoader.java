// Stand-in for the Kuaishou ad SDK's GroMore adapter (not served): loads an interstitial ad.
package ks;

import com.kwad.sdk.api.KsInterstitialAd;

public class KsInterstitialLoader {
    public KsInterstitialAd interstitialAd;
}
