// Stand-in for the Kuaishou ad SDK (not served): an interstitial ad.
package com.kwad.sdk.api;

public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);

    /**
     * Empty here; the SDK's listener declares callbacks such as onAdClicked.
     */
    interface AdInteractionListener {
    }
}
