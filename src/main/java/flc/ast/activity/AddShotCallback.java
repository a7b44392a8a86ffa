/*
 * Renders the shot-result layout into a bitmap in doBackground. accept then receives that emitted
 * bitmap, closes the dialog and stores a new shot record through the shared MyShotManager
 * instance.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.bean.MyShotBean;
import flc.ast.manager.MyShotManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class AddShotCallback implements RxUtil.Callback {
  public final ShotResultActivity activity;

  public AddShotCallback(ShotResultActivity shotResultActivity) {
    this.activity = shotResultActivity;
  }

  @Override
  public final void accept(Object obj) {
    Bitmap bitmap = (Bitmap) obj;
    ShotResultActivity activity = this.activity;
    activity.dismissDialog();
    // kindT is used as a one-based index, so a kindT of 1 reads element 0 of the shot array.
    MyShotManager.getInstance().add(new MyShotBean(ShotResultActivity.getShotTime(activity), ShotResultActivity.getShotArr(activity)[ShotResultActivity.kindT - 1], "", bitmap));
  }

  @Override
  public final void doBackground(ObservableEmitter observableEmitter) {
    observableEmitter.onNext(ImageUtils.view2Bitmap(this.activity.mDataBinding.llShotResult));
  }
}
