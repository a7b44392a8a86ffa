// Stand-in for the Kuaishou ad SDK's GroMore adapter (not served): holds no ad, so destroy has nothing to release.
package ks;

public class KsAdHolder {

    public void destroy() {
    }
}
