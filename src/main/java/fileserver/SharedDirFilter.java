/*
 * Accepts an entry only when its exact name is in FileServer.sharedDirs, whatever the parent
 * directory.
 */
package fileserver;

import java.io.File;
import java.io.FilenameFilter;

public final class SharedDirFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return FileServer.sharedDirs.contains(name);
    }
}
