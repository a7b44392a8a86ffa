/*
 * A concrete home-screen binding that finds its page container and four tab views by id in the
 * constructor. Every data-binding hook is a no-op, so the binding carries views only.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of activity_home: the page container and the four tabs, looked up once by id.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    public final FrameLayout homeContainer;
    public final TextView tabPhone;
    public final TextView tabTransfer;
    public final TextView tabScan;
    public final TextView tabTool;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        super((Object) bindingComponent, root, 0);
        // findViewById returns null when the id is absent from the inflated root, so a layout
        // missing one of these ids leaves that field null.
        this.homeContainer = root.findViewById(R.id.homeContainer);
        this.tabPhone = root.findViewById(R.id.tabPhone);
        this.tabTransfer = root.findViewById(R.id.tabTransfer);
        this.tabScan = root.findViewById(R.id.tabScan);
        this.tabTool = root.findViewById(R.id.tabTool);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: there are no bound expressions, so executePendingBindings has nothing to
        // run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable is accepted, whatever id is passed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
