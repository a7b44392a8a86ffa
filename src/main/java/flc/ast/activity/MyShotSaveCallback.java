/*
 * Renders one of a MyShotActivity's layouts into a bitmap, saves it as a PNG, and passes the saved
 * path on. doBackground builds the bitmap, shares it with ShotResultActivity for some kinds,
 * writes the file under /MyTemporary, and emits its path, or an empty string when saving fails.
 * accept dismisses the dialog and then either reports shot_err or hands the path to doPrintCard.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.X_2;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class MyShotSaveCallback implements RxUtil.Callback {
    public final MyShotActivity activity;

    public MyShotSaveCallback(MyShotActivity myShotActivity) {
        this.activity = myShotActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        String str = (String) obj;
        MyShotActivity myShotActivity = this.activity;
        myShotActivity.dismissDialog();
        // An empty path means the shot could not be saved.
        if (str.isEmpty()) {
            X_2.a(R.string.shot_err);
            return;
        }
        MyShotActivity.doPrintCard(myShotActivity, str);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        MyShotActivity myShotActivity = this.activity;
        // altShotLayout is used when it is VISIBLE. Otherwise shotLayout is used.
        Bitmap bitmap = myShotActivity.mDataBinding.altShotLayout.getVisibility() == View.VISIBLE ? MyShotActivity.getLayoutBitmap(myShotActivity, myShotActivity.mDataBinding.altShotLayout) : MyShotActivity.getLayoutBitmap(myShotActivity, myShotActivity.mDataBinding.shotLayout);
        int kind = MyShotActivity.kind;
        // For kind 6, 8 or 10 the bitmap is also stored in the static
        // ShotResultActivity.shotBitmap. For any other kind, that field keeps its earlier value.
        if (kind == 6 || kind == 8 || kind == 10) {
            ShotResultActivity.shotBitmap = bitmap;
        }
        // The path comes from FileUtil.generateFilePath, given the /MyTemporary folder and the
        // my_pet string resource.
        String generateFilePath = FileUtil.generateFilePath("/MyTemporary", myShotActivity.getString(R.string.my_pet));
        if (!ImageUtils.save(bitmap, FileUtils.getFileByPath(generateFilePath), Bitmap.CompressFormat.PNG)) {
            // Replacing the path with an empty string is the only failure signal that accept
            // receives.
            generateFilePath = "";
        }
        // The path is emitted only after ImageUtils.save has returned; it is empty when nothing was
        // saved.
        observableEmitter.onNext(generateFilePath);
    }
}
