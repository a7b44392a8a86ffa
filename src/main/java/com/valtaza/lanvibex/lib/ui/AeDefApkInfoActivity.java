/*
 * Builds the APK manager screen in code: a bar with back and search icons sits above a ViewPager
 * whose tab strip shows the titles. onCreate fills mFragmentList and mTitles in matching order
 * before the pager adapter is set. It then shows a non-cancelable progress dialog and starts the
 * background load with the installed-apps page. The dialog stays up until dismissDialog is called.
 */
package com.valtaza.lanvibex.lib.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import app.lanvibex.ui.ApkInfoClickListener;
import app.lanvibex.ui.ApkInfoPagerAdapter;
import app.lanvibex.ui.PackageNamesCallback;

import flc.ast.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * APK manager: a bar with back and search, then two pages, the installed apps and the exported
 * APKs. The installed apps are loaded in the background while a progress dialog shows.
 */
public class AeDefApkInfoActivity extends AppCompatActivity {
    /**
     * Pages and their titles, in the same order.
     */
    public List<Object> mFragmentList = new ArrayList<>();
    /**
     * Index i titles page i of mFragmentList, so both lists are filled together and in the same
     * order.
     */
    public List<Object> mTitles = new ArrayList<>();
    private ProgressDialog mDialog;

    public static void onBackClick(AeDefApkInfoActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onSearchClick(AeDefApkInfoActivity activity, View view) {
        activity.startActivity(new Intent(activity, AeSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the fragment manager brings back the pages under the pager's tags.
        Fragment listPage = getSupportFragmentManager().findFragmentByTag("android:switcher:R.id.flContainer:0");
        Fragment exportedPage = getSupportFragmentManager().findFragmentByTag("android:switcher:R.id.flContainer:1");
        // A restored page is reused only when it is an AeAppListFragment; null or any other type
        // yields a new one, so appListFragment is never null when it is handed to the loader
        // below.
        AeAppListFragment appListFragment = listPage instanceof AeAppListFragment ? (AeAppListFragment) listPage : new AeAppListFragment();
        mFragmentList.add(appListFragment);
        mFragmentList.add(exportedPage != null ? exportedPage : new AeExportedFragment());
        mTitles.add(getString(R.string.ae_tab_installed));
        mTitles.add(getString(R.string.ae_tab_exported));

        // 12 dp in pixels, truncated: density 1.5 gives 18 px, and density 2.75 gives 33 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(this);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(new ApkInfoClickListener(this, 0));
        bar.addView(back);
        // A zero-width spacer with weight 1 takes all leftover width, which pushes the search icon
        // to the right end of the bar.
        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 0, 1));
        ImageView search = new ImageView(this);
        search.setImageResource(androidx.appcompat.R.drawable.abc_ic_search_api_material);
        search.setPadding(padding, padding, padding, padding);
        search.setOnClickListener(new ApkInfoClickListener(this, 1));
        bar.addView(search);

        // A fixed id, so the restored pages find their container and tags again.
        ViewPager viewPager = new ViewPager(this);
        viewPager.setId(R.id.flContainer);
        ViewPager.LayoutParams tabParams = new ViewPager.LayoutParams();
        tabParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        tabParams.height = ViewPager.LayoutParams.WRAP_CONTENT;
        tabParams.gravity = Gravity.TOP;
        // Added with top gravity, so the strip sits above the pages.
        viewPager.addView(new PagerTabStrip(this), tabParams);
        viewPager.setAdapter(new ApkInfoPagerAdapter(this, getSupportFragmentManager()));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(bar);
        // Height 0 with weight 1 lets the pager fill all the height left under the bar.
        layout.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        mDialog = new ProgressDialog(this);
        // The back key cannot close it; only dismissDialog does.
        mDialog.setCancelable(false);
        mDialog.show();
        RxUtil.create(new PackageNamesCallback(this, appListFragment));
    }

    public void dismissDialog() {
        // Guarded so that a call before onCreate, or after the dialog is already closed, does
        // nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
