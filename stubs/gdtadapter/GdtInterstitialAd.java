// Stand-in for the GDT ad SDK's GroMore adapter (not served): an interstitial ad; the mediation SDK that hears its events is not served either.
package gdtadapter;

public class GdtInterstitialAd {

    public void notifyOnShowAd() {
    }

    public void notifyOnClickAd() {
    }
}
