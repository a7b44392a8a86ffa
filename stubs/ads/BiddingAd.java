// Stand-in for the ad SDKs' bidding glue (not served): an ad won in bidding and its price.
package ads;

public class BiddingAd {
    public final Ad ad = new Ad();
    private final double cpm;

    public BiddingAd(double cpm) {
        this.cpm = cpm;
    }

    /** The bid price per thousand impressions. */
    public double getCpm() {
        return cpm;
    }

    /** The ad whose network hears of the win; no ad network is served. */
    public static class Ad {

        public void sendWinNotification(int price) {
        }
    }
}
