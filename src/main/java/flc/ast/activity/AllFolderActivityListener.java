/*
 * Binds an AllFolderActivity to the FolderItemListener and FolderItemChildListener roles, and adds
 * no behaviour beyond storing that activity in a final field.
 */
package flc.ast.activity;

import jaldara.FolderItemChildListener;
import jaldara.FolderItemListener;

public final class AllFolderActivityListener implements FolderItemListener, FolderItemChildListener {
    public final AllFolderActivity activity;

    public AllFolderActivityListener(AllFolderActivity allFolderActivity) {
        this.activity = allFolderActivity;
    }
}
