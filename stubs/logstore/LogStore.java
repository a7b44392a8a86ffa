// Stand-in for the crash SDK's in-memory log store (not served); the tree only creates it.
package logstore;

public final class LogStore {
}
