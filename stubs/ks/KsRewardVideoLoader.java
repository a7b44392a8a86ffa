// Stand-in for the Kuaishou ad SDK's GroMore adapter (not served): loads a rewarded video ad.
package ks;

import com.kwad.sdk.api.KsRewardVideoAd;

public class KsRewardVideoLoader {
    public KsRewardVideoAd rewardVideoAd;
}
