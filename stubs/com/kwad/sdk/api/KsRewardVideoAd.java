// Stand-in for the Kuaishou ad SDK (not served): a rewarded video ad.
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    /**
     * Empty here; the SDK's listener declares callbacks such as onRewardVerify.
     */
    interface RewardAdInteractionListener {
    }
}
