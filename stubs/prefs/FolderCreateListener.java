// Stand-in for the crash SDK's preference cache (not served): the SharedPreferences it keeps in store.
package prefs;

import android.content.SharedPreferences;

public final class FolderCreateListener {
    public SharedPreferences store;

    public FolderCreateListener(int kind) {
    }
}
