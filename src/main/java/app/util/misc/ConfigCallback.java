/*
 * Pairs one ConfigData with a stop flag for the work that listens on it.
 */
package app.util.misc;

/**
 * Config listening for one ConfigData; it runs until identifier.IdentifierTask clears running.
 */
public final class ConfigCallback {
    public final ConfigData config;
    /**
     * volatile so that a clear made on one thread is seen by the thread that checks it.
     */
    public volatile boolean running = true;

    public ConfigCallback(ConfigData config) {
        this.config = config;
    }
}
