// Stand-in for the Kuaishou ad SDK (not served): a native ad.
package com.kwad.sdk.api;

public interface KsNativeAd {
    void setVideoPlayListener(VideoPlayListener listener);

    /**
     * Empty here; the SDK's listener declares callbacks such as onVideoPlayStart.
     */
    interface VideoPlayListener {
    }
}
