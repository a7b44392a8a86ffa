/*
 * Holds the folder browser's views as final fields, each assigned once in the constructor, so
 * screen code reaches the path label, folder list, empty hint and menu buttons directly instead of
 * looking them up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the folder browser, one final field each.
 */
public abstract class ActivityAllFolderBinding extends ViewDataBinding {
    public final ImageView ivPaste;
    public final ImageView ivMoreMenu;
    public final TextView tvEmpty;
    public final RecyclerView rvFolder;
    /**
     * Declared as a TextView despite its iv prefix, so only TextView methods apply to the back
     * control.
     */
    public final TextView ivBack;
    public final TextView tvCurrentPath;

    public ActivityAllFolderBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView ivPaste, ImageView ivMoreMenu, TextView tvEmpty, RecyclerView rvFolder, TextView ivBack, TextView tvCurrentPath) {
        // A local field count of 0 means this binding watches no observable objects and never
        // rebinds on its own.
        super((Object) _bindingComponent, _root, 0);
        this.ivPaste = ivPaste;
        this.ivMoreMenu = ivMoreMenu;
        this.tvEmpty = tvEmpty;
        this.rvFolder = rvFolder;
        this.ivBack = ivBack;
        this.tvCurrentPath = tvCurrentPath;
    }

}
