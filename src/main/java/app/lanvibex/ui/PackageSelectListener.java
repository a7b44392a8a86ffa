/*
 * One object serves two roles through the same three fields. As a popup selection handler,
 * packageName is the package string and target is the app-list fragment. As a queue of completion
 * listeners, packageName is the lock, target is an ArrayDeque and collecting is the busy flag, so
 * one instance suits only one role.
 */
package app.lanvibex.ui;

import com.lxj.xpopup.interfaces.OnSelectListener;
import com.valtaza.lanvibex.lib.model.AeCollectManager;
import com.valtaza.lanvibex.lib.model.AeUtil;
import com.valtaza.lanvibex.lib.ui.AeAppListFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;

public final class PackageSelectListener implements OnSelectListener {
    public boolean collecting;
    public Object packageName;
    public Object target;

    @Override
    public final void onSelect(int position, String text) {
        String name = (String) this.packageName;
        // Choice 0 shares, 1 exports and 2 opens details. Any later choice toggles the collection,
        // removing the package when collecting is true and adding it otherwise.
        if (position == 0) {
            AeUtil.shareInstalledApk(name);
            return;
        }
        AeAppListFragment aeAppListFragment = (AeAppListFragment) this.target;
        if (position == 1) {
            aeAppListFragment.handleExport(name);
        } else if (position == 2) {
            aeAppListFragment.lookAppDetail(name);
        } else if (this.collecting) {
            AeCollectManager.getInstance().delPackageName(name);
        } else {
            AeCollectManager.getInstance().addPackageName(name);
        }
    }

    // hands the result to each queued listener, one at a time, outside the lock
    public void drain(Task cell) {
        synchronized (packageName) {
            // Only the first caller goes on; a missing queue or a drain already running makes this
            // call return at once.
            if (((ArrayDeque) target) == null || collecting) {
                return;
            }
            collecting = true;
        }
        for (; ; ) {
            OnCompleteListener next;
            synchronized (packageName) {
                next = (OnCompleteListener) ((ArrayDeque) target).poll();
                if (next == null) {
                    collecting = false;
                    return;
                }
            }
            // Listeners run outside the lock, so one may call enqueue without blocking. Jobs added
            // after the flag clears wait for the next drain.
            next.onComplete(cell);
        }
    }

    public void enqueue(OnCompleteListener job) {
        synchronized (packageName) {
            ArrayDeque arrayDeque = (ArrayDeque) target;
            if (arrayDeque == null) {
                arrayDeque = new ArrayDeque();
                target = arrayDeque;
            }
            arrayDeque.add(job);
        }
    }
}
