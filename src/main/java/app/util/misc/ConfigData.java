/*
 * Holds one boolean that the code sharing this object reads to tell whether listening has begun.
 */
package app.util.misc;

/**
 * Config state shared through ListenerAdapter.instance; started is set once config listening has
 * begun.
 */
public final class ConfigData {
    public boolean started;
}
