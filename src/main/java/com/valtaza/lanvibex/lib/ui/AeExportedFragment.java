/*
 * Lists exported apps from the AeExporter singleton and keeps the list in step with it. initView
 * fills the adapter from getExportInfos and shows the empty-state view when there are no rows.
 * initData registers the fragment as an AeExportListener and onDestroyView removes it; in between,
 * an addition reloads the whole list and a deletion removes one row. Tapping a row's more button
 * opens a popup with delete and install entries, and deletion goes through AeExporter.
 */
package com.valtaza.lanvibex.lib.ui;

import flc.ast.R;
import callbacks.ClickHandler;

import app.misc.FileTaskHelper;

import app.lanvibex.ui.ListLineDecoration;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.valtaza.lanvibex.lib.databinding.FragmentAeExportedBinding;
import com.valtaza.lanvibex.lib.model.AeExportInfo;
import com.valtaza.lanvibex.lib.model.AeExporter;
import com.valtaza.lanvibex.lib.model.AeExportListener;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;

public class AeExportedFragment extends BaseNoModelFragment<FragmentAeExportedBinding> implements AeExportListener {

    /**
     * This is created in initView, and every listener callback uses it, so those callbacks assume
     * initView has run.
     */
    private AeExportedAppAdapter mAppAdapter;

    private void checkToShowNoData() {
        if (mAppAdapter == null)
            return;
        // With zero rows the no-data container is shown; with one or more it is hidden with GONE.
        mDataBinding.noData.noDataContainer.setVisibility(mAppAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    public static void onDelConfirmed(AeExportInfo info, View v) {
        deleteExport(info, v);
    }

    private static void deleteExport(AeExportInfo info, View v) {
        // The adapter is not touched here; the row is removed in onDelExportInfo.
        AeExporter.getInstance().delExport(info);
    }

    public final void showDelDialog(AeExportInfo info) {
        // The app name fills the placeholder in the confirmation text.
        String content = getString(R.string.ae_delete_export_content, info.appName);
        GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(getActivity())
            .title(getString(R.string.ae_delete_title))
            .content(content)
            .rightBtnListener(new ClickHandler(info, 1))
            .rightBtnTextColor(Color.parseColor("#0000FF"))
            .build();
        dialog.show();
    }

    private void showMoreMenu(View view, AeExportInfo info) {
        // titleIds and iconIds are parallel, so entry i of one goes with entry i of the other, and
        // both need the same length and order.
        int[] titleIds = {R.string.ae_menu_delete, R.string.ae_menu_install};
        String[] titles = new String[titleIds.length];
        for (int i = 0; i < titleIds.length; i++) {
            titles[i] = getResources().getString(titleIds[i]);
        }
        int[] iconIds = {
            R.drawable.ic_ae_menu_delete,
            R.drawable.ic_ae_menu_install,
        };
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // The popup attaches to the tapped view, passes touches through, has no shadow and is
        // destroyed on dismiss. Choices go to a FileTaskHelper that holds 1, this fragment and the
        // row's item.
        builder.hasShadowBg(false).isTouchThrough(true).isDestroyOnDismiss(true).atView(view).isCenterHorizontal(false).hasShadowBg(false).asAttachList(titles, iconIds, new FileTaskHelper(1, this, info)).setContentGravity(Gravity.LEFT).show();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        // Only ivMoreMenu is registered as a child click id, so other ids do nothing here.
        if (id == R.id.ivMoreMenu) {
            showMoreMenu(view, mAppAdapter.getItem(position));
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_ae_exported;
    }

    @Override
    public void initView() {
        mDataBinding.rvExported.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.rvExported.addItemDecoration(new ListLineDecoration());

        mAppAdapter = new AeExportedAppAdapter();
        mAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        mAppAdapter.addChildClickViewIds(R.id.ivMoreMenu);
        mAppAdapter.setOnItemChildClickListener(this);
        mDataBinding.rvExported.setAdapter(mAppAdapter);

        checkToShowNoData();
    }

    @Override
    public void initData() {
        AeExporter.getInstance().addListener(this);
    }

    @Override
    public void onAddExportInfo(AeExportInfo info) {
        // The whole list is reloaded, so the order follows getExportInfos rather than where info
        // would be inserted.
        mAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        checkToShowNoData();
    }

    @Override
    public void onDelExportInfo(AeExportInfo info) {
        mAppAdapter.remove(info);
        checkToShowNoData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AeExporter.getInstance().delListener(this);
    }
}
