/*
 * Feeds a ViewPager from the APK info activity's fragment and title lists. It reads those lists on
 * every call and keeps no copy, so the pages always match what the lists hold at that moment.
 */
package app.lanvibex.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valtaza.lanvibex.lib.ui.AeDefApkInfoActivity;

public final class ApkInfoPagerAdapter extends FragmentPagerAdapter {
    public final AeDefApkInfoActivity activity;

    public ApkInfoPagerAdapter(AeDefApkInfoActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // Only the fragment list sets the count, so mTitles needs at least as many entries or
        // getPageTitle fails.
        return activity.mFragmentList.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) activity.mFragmentList.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) activity.mTitles.get(position);
    }
}
