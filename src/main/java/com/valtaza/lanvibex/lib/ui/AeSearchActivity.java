/*
 * Search screen: an AeAppListFragment sits under a SearchView whose queries go to a
 * SearchQueryListener. search() forwards a keyword to the AeAppSearcher singleton along with a
 * FolderCreateListener built on this activity. The SearchView is expanded from a posted task, and
 * the searcher is released in onDestroy.
 */
package com.valtaza.lanvibex.lib.ui;

import flc.ast.R;
import callbacks.ClickHandler;
import callbacks.SearchViewShowTask;

import app.lanvibex.ui.SearchQueryListener;

import handlers.FolderCreateListener;

import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.lanvibex.lib.databinding.ActivityAeSearchBinding;
import com.valtaza.lanvibex.lib.model.AeAppSearcher;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.StatusBarUtils;

public class AeSearchActivity extends BaseNoModelActivity<ActivityAeSearchBinding> {

    /**
     * Set in initView when the fragment is added; null before that.
     */
    public AeAppListFragment mAppListFragment;

    public static void onBackClicked(AeSearchActivity activity, View view) {
        activity.navigateBack(view);
    }

    public static void onSearchViewReady(AeSearchActivity activity) {
        activity.expandSearchView();
    }

    private void navigateBack(View v) {
        onBackPressed();
    }

    private void expandSearchView() {
        mDataBinding.searchView.setIconified(false);
    }

    public final void search(String keyword) {
        // Each call passes a new FolderCreateListener holding this activity and 2.
        AeAppSearcher.getInstance().search(keyword, new FolderCreateListener(this, 2));
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new ClickHandler(this, 2));

        // Posting defers the expansion until the view is attached, because initView runs before it
        // is on screen.
        mDataBinding.searchView.post(new SearchViewShowTask(this, 1));
        mDataBinding.searchView.setOnQueryTextListener(new SearchQueryListener(this));

        mAppListFragment = new AeAppListFragment();
        FragmentUtils.add(getSupportFragmentManager(), mAppListFragment, R.id.flContainer);
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_ae_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AeAppSearcher.getInstance().release();
    }
}
