// Stand-in for the user-system module's STS request (not served): the object the fetched STS credentials are applied to.
package sts;

public final class StsRequest {
    public final Object owner;

    public StsRequest(Object owner) {
        this.owner = owner;
    }
}
