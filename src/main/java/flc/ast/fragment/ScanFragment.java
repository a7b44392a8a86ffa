/*
 * Lists saved shots from MyShotManager, lets the user select shots by tapping, and offers entries
 * that open MyScanActivity in one of three modes. Tapping a row flips its selected flag and adds
 * or removes its shot id in listRe, which the delete button checks and which other classes read
 * through getSelectedList. The list is reloaded on every resume, and shotAdapter must already
 * exist from initView because the reload writes into it.
 */
package flc.ast.fragment;

import flc.ast.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.misc.ListenerAdapter;

import com.blankj.utilcode.util.X_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.activity.MyScanActivity;
import flc.ast.adapter.MyShotAdapter;
import flc.ast.databinding.FragmentScanBinding;
import flc.ast.manager.MyShotManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class ScanFragment extends BaseNoModelFragment<FragmentScanBinding> {
    private MyShotAdapter shotAdapter;
    /**
     * Ids of the currently selected shots, kept in step with each item's selected flag by
     * onItemClickCallback.
     */
    private List<String> listRe = new ArrayList<>();

    /**
     * The static fields are set before startActivity so they already hold this request's values
     * when the activity starts; isNeg is cleared on every call.
     */
    private void GoToMyScan(int scanKind, int scanType) {
        MyScanActivity.ScanKind = scanKind;
        MyScanActivity.ScanType = scanType;
        MyScanActivity.isNeg = false;
        startActivity(MyScanActivity.class);
    }

    private void deleteDocPopup() {
        // The dialog's action is handled by ListenerAdapter, created with this fragment and code
        // 24.
        new XPopup.Builder(this.mContext).asConfirm(getString(R.string.shot_delete_title), getString(R.string.shot_delete_content), new ListenerAdapter(this, 24)).show();
    }

    /**
     * Static entry point that lets other classes trigger a reload of this fragment's list.
     */
    public static void refreshShotData(ScanFragment collectFragment) {
        collectFragment.GetShotData();
    }

    private void GetShotData() {
        // Starts from the empty state; only a non-empty list swaps in the recycler, so an empty
        // result leaves the empty view showing.
        this.mDataBinding.emptyView.setVisibility(View.VISIBLE);
        this.mDataBinding.shotRecycler.setVisibility(View.GONE);
        List collectList = MyShotManager.getInstance().getCollectList();
        if (collectList.size() > 0) {
            this.shotAdapter.setList(collectList);
            this.mDataBinding.emptyView.setVisibility(View.GONE);
            this.mDataBinding.shotRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the live list itself, so changes made by the caller are seen here.
     */
    public static List getSelectedList(ScanFragment scanFragment) {
        return scanFragment.listRe;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this.mActivity, this.mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this.mActivity, this.mDataBinding.event5Container);
        this.mDataBinding.scanTypeThreeView.setOnClickListener(this);
        this.mDataBinding.scanTypeFourView.setOnClickListener(this);
        this.mDataBinding.scanTypeFiveView.setOnClickListener(this);
        this.mDataBinding.deleteView.setOnClickListener(this);
        this.mDataBinding.shotRecycler.setLayoutManager(new LinearLayoutManager(this.mContext, 1, false));
        MyShotAdapter myShotAdapter = new MyShotAdapter();
        this.shotAdapter = myShotAdapter;
        this.mDataBinding.shotRecycler.setAdapter(myShotAdapter);
        this.shotAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_scan;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.llScanTypeThree) {
            // Every scan entry passes kind 22; only the type differs, 3, 4 or 5.
            GoToMyScan(22, 3);
        } else if (id == R.id.llScanTypeFour) {
            GoToMyScan(22, 4);
        } else if (id == R.id.llScanTypeFive) {
            GoToMyScan(22, 5);
        } else if (id == R.id.ivDeleteShot) {
            // With nothing selected, a tip is shown instead of the confirmation dialog.
            if (this.listRe.size() == 0) {
                X_2.a(R.string.select_shot_tip);
            } else {
                deleteDocPopup();
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // Example: tapping an unselected row with id "a" marks it and appends "a"; tapping it
        // again unmarks it and removes "a". notifyItemChanged then redraws only that row.
        if (this.shotAdapter.getItem(i).isSelected()) {
            this.shotAdapter.getItem(i).setSelected(false);
            this.listRe.remove(this.shotAdapter.getItem(i).getShotID());
        } else {
            this.shotAdapter.getItem(i).setSelected(true);
            this.listRe.add(this.shotAdapter.getItem(i).getShotID());
        }
        this.shotAdapter.notifyItemChanged(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up any change made to MyShotManager's list while the fragment was
        // paused.
        GetShotData();
    }
}
