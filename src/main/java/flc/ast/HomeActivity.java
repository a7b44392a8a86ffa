/*
 * Hosts four tab pages in one container. onCreate supplies the layout id, and initView wires each
 * tab to the activity's click callback. It also adds all four fragments at once with the first one
 * visible. onClickCallback then flips tab selection and page visibility by matching the clicked
 * view to its index.
 */
package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.PhoneFragment;
import flc.ast.fragment.ScanFragment;
import flc.ast.fragment.ToolFragment;
import flc.ast.fragment.TransferFragment;

/**
 * The launcher: four tab pages in one container, the phone page shown first.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * Created with the activity, one per tab; pages[i] belongs to tabs[i], in the order phone,
     * transfer, scan, tool.
     */
    private final Fragment[] pages = {new PhoneFragment(), new TransferFragment(), new ScanFragment(), new ToolFragment()};
    private TextView[] tabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        tabs = new TextView[]{mDataBinding.tabPhone, mDataBinding.tabTransfer, mDataBinding.tabScan, mDataBinding.tabTool};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // The last argument is the index of the page left visible, here the phone page; the other
        // three are added hidden.
        FragmentUtils.add(getSupportFragmentManager(), pages, R.id.homeContainer, 0);
        tabs[0].setSelected(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        for (int i = 0; i < tabs.length; i++) {
            // Every tab is updated, so exactly one stays selected: tapping tabTool, index 3,
            // deselects tabs 0 to 2 and shows pages[3] while hiding the other three.
            tabs[i].setSelected(tabs[i] == view);
            if (tabs[i] == view) {
                FragmentUtils.showHide(i, pages);
            }
        }
    }
}
