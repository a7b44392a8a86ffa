// Stand-in for the Kuaishou ad SDK (not served): a full-screen video ad.
package com.kwad.sdk.api;

public interface KsFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    /**
     * Empty here; the SDK's listener declares callbacks such as onAdClicked.
     */
    interface FullScreenVideoAdInteractionListener {
    }
}
