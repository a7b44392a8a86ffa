/*
 * Loads the installed non-system package names in doBackground. In accept it closes the activity's
 * dialog and hands the list to the fragment.
 */
package app.lanvibex.ui;

import com.valtaza.lanvibex.lib.model.AeUtil;
import com.valtaza.lanvibex.lib.ui.AeAppListFragment;
import com.valtaza.lanvibex.lib.ui.AeDefApkInfoActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class PackageNamesCallback implements RxUtil.Callback {
    public final AeDefApkInfoActivity activity;
    public final AeAppListFragment fragment;

    public PackageNamesCallback(AeDefApkInfoActivity activity, AeAppListFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        // The dialog is dismissed before the fragment receives the list.
        activity.dismissDialog();
        fragment.setPackageNames(list);
    }
}
