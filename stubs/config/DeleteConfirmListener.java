// Stand-in for the crash SDK's runtime config (not served): target holds the host's info object; the settings refresh() would fetch come from the SDK's server, which is not had here.
package config;

public final class DeleteConfirmListener {
    public Object target;

    /** No remote settings here, so there is nothing to re-read. */
    public void refresh() {
    }
}
