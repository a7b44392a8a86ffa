/*
 * Exports one installed package through the shared AeExporter and reports the outcome on the
 * app-list fragment. doBackground emits the export result, and accept turns it into a success or
 * failure message string passed to X_2.b, then closes the fragment's dialog.
 */
package app.lanvibex.ui;

import flc.ast.R;
import com.blankj.utilcode.util.X_2;
import com.valtaza.lanvibex.lib.model.AeExporter;
import com.valtaza.lanvibex.lib.ui.AeAppListFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class ExportCallback implements RxUtil.Callback {
    public final AeAppListFragment fragment;
    public final String packageName;

    public ExportCallback(AeAppListFragment fragment, String packageName) {
        this.fragment = fragment;
        this.packageName = packageName;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(AeExporter.getInstance().export(packageName));
    }

    @Override
    public final void accept(Object obj) {
        Boolean exported = (Boolean) obj;
        AeAppListFragment aeAppListFragment = fragment;
        // A null result counts as failure, so only an explicit true picks the success text.
        if (exported != null && exported.booleanValue()) {
            X_2.b(aeAppListFragment.getString(R.string.ae_export_success));
        } else {
            X_2.b(aeAppListFragment.getString(R.string.ae_export_failed));
        }
        // Runs after either message, so the dialog closes whatever the export returned.
        aeAppListFragment.dismissDialog();
    }
}
