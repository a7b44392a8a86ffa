/*
 * Shows installed apps in a RecyclerView whose adapter exists from construction, so
 * setPackageNames can fill it at any time. The static click entry points pass a package name to
 * this fragment's detail or menu methods. The menu's listener runs export through handleExport,
 * which shows a non-cancelable progress dialog until dismissDialog is called.
 */
package com.valtaza.lanvibex.lib.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lanvibex.ui.AppListClickListener;
import app.lanvibex.ui.ExportCallback;
import app.lanvibex.ui.ListLineDecoration;
import app.lanvibex.ui.MultiItemProvider;
import app.lanvibex.ui.PackageSelectListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.valtaza.lanvibex.lib.model.AeCollectManager;

import flc.ast.R;

import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.RxUtil;

/**
 * List of installed apps by package name. A row opens the app's system details; its more button
 * opens a menu to share, export, show details or (un)collect the app.
 */
public class AeAppListFragment extends Fragment {
    /**
     * Built with the fragment, not in onCreateView, so a list set before the view exists is kept
     * and shown once the view is built.
     */
    private final PackageAdapter mAdapter = new PackageAdapter(this);
    /**
     * Created on the first export and reused for later ones.
     */
    private ProgressDialog mDialog;

    public static void onPackageItemClick(AeAppListFragment fragment, String packageName, View view) {
        fragment.lookAppDetail(packageName);
    }

    public static void onPackageMoreClick(AeAppListFragment fragment, String packageName, View view) {
        fragment.showPackageMenu(packageName, view);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list view is created in code with no layout file; rows get a divider from
        // ListLineDecoration.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.addItemDecoration(new ListLineDecoration());
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    /**
     * May come before the view exists; the adapter keeps the list until then.
     */
    public void setPackageNames(List<String> packageNames) {
        mAdapter.setList(packageNames);
    }

    /**
     * The menu's positions are the ones PackageSelectListener handles: 0 share, 1 export,
     * 2 details, 3 collect or uncollect.
     */
    private void showPackageMenu(String packageName, View view) {
        // Read when the menu opens and handed to the listener, so the fourth item acts on the
        // state at that moment.
        boolean collecting = AeCollectManager.getInstance().isCollected(packageName);
        PackageSelectListener listener = new PackageSelectListener();
        listener.packageName = packageName;
        listener.target = this;
        listener.collecting = collecting;
        String[] titles = {getString(R.string.ae_share), getString(R.string.ae_export), getString(R.string.ae_detail),
                getString(collecting ? R.string.ae_uncollect : R.string.ae_collect)};
        // isDestroyOnDismiss frees the popup on close, so each tap builds a new one.
        new XPopup.Builder(getContext()).hasShadowBg(false).isDestroyOnDismiss(true).atView(view)
                .asAttachList(titles, null, listener).show();
    }

    public void handleExport(String packageName) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
            // Not cancelable, so the dialog stays until dismissDialog is called.
            mDialog.setCancelable(false);
        }
        mDialog.show();
        RxUtil.create(new ExportCallback(this, packageName));
    }

    public void lookAppDetail(String packageName) {
        // The "package" scheme URI names the app whose system details screen opens.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)));
    }

    public void dismissDialog() {
        // Does nothing if no export has run yet or the dialog is already closed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * MultiItemProvider(0) draws the row; the click listeners carry the row's package name.
     */
    private static final class PackageAdapter extends StkProviderMultiAdapter<String> {
        private final AeAppListFragment fragment;

        PackageAdapter(AeAppListFragment fragment) {
            this.fragment = fragment;
            // The single-span provider is added first, ahead of MultiItemProvider(0).
            addItemProvider(new StkSingleSpanProvider());
            addItemProvider(new MultiItemProvider(0));
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String packageName) {
            // super.convert lets the providers draw the row before the listeners are set.
            super.convert(holder, packageName);
            // A new listener is set each time a row is bound, so a recycled row always carries its
            // current package name.
            holder.itemView.setOnClickListener(new AppListClickListener(fragment, packageName, 0));
            View more = holder.getViewOrNull(R.id.ivMoreMenu);
            // The row layout may have no ivMoreMenu view; then only the row click is set.
            if (more != null) {
                more.setOnClickListener(new AppListClickListener(fragment, packageName, 1));
            }
        }
    }
}
