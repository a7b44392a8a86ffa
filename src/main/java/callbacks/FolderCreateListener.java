/*
 * Keeps the object that a newly created folder is delivered to; it declares no logic of its own.
 */
package callbacks;

import jaldara.CreateFolderListener;

/**
 * Create-folder listener of a CreateFolderPopup. target is the AllFolderActivity that gets the
 * new folder.
 */
public class FolderCreateListener implements CreateFolderListener {
    public final Object target;

    public FolderCreateListener(Object target) {
        this.target = target;
    }
}
