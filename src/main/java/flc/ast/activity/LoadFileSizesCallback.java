/*
 * Lists the installed non-system packages off the main thread and turns them into one
 * SelectFileBean per package, holding its name and APK size. doBackground emits the package-name
 * list. accept closes the dialog and measures each package's path. It replaces the app adapter's
 * contents and hides the no-permission layout only when at least one bean was built.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.valtaza.lanvibex.lib.model.AeUtil;

import flc.ast.bean.SelectFileBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import stark.common.basic.utils.RxUtil;

public final class LoadFileSizesCallback implements RxUtil.Callback {
  public final SelDataActivity activity;

  public LoadFileSizesCallback(SelDataActivity selDataActivity) {
    this.activity = selDataActivity;
  }

  @Override
  public final void accept(Object obj) {
    List list = (List) obj;
    SelDataActivity activity = this.activity;
    activity.dismissDialog();
    ArrayList arrayList = new ArrayList();
    if (!CollectionUtils.isEmpty(list)) {
      Iterator it = list.iterator();
      while (it.hasNext()) {
        String pkgName = (String) it.next();
        String apkPath = AppUtils.getAppPath(pkgName);
        // -1 stays as the size when a URL-like path connects but does not answer 200.
        long length = -1;
        boolean sizeKnown = false;
        // Paths that look like a scheme URL are measured by opening an HTTPS connection. Identity
        // encoding keeps the reported content length equal to the raw body size.
        if (apkPath.matches("[a-zA-z]+://[^\\s]*")) {
          try {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) new URL(apkPath).openConnection();
            httpsURLConnection.setRequestProperty("Accept-Encoding", "identity");
            httpsURLConnection.connect();
            if (httpsURLConnection.getResponseCode() == 200) {
              length = httpsURLConnection.getContentLength();
            }
            sizeKnown = true;
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        // a failed remote lookup falls back to the local file size
        if (!sizeKnown) {
          length = FileUtils.getLength(FileUtils.getFileByPath(apkPath));
        }
        arrayList.add(new SelectFileBean(pkgName, length));
      }
    }
    // An empty or null list leaves the adapter untouched rather than clearing it.
    if (arrayList.size() > 0) {
      SelDataActivity.getAppAdapter(activity).setList(arrayList);
      activity.mDataBinding.layoutNoPermission.setVisibility(View.GONE);
    }
  }

  @Override
  public final void doBackground(ObservableEmitter observableEmitter) {
    observableEmitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
  }
}
