/*
 * Saves the shot-result layout as a PNG into the DCIM album and reports the outcome. doBackground
 * renders the view to a bitmap and writes it in one of two ways: before Android Q as a file under
 * DCIM, which needs the storage write permission, and from Q on through a MediaStore insert. It
 * then emits the file name. accept closes the dialog and picks a success or failure message from
 * whether that name is empty.
 */
package flc.ast.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.X_2;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import permission.PermissionUtil;

import stark.common.basic.utils.RxUtil;

public final class SaveImageCallback implements RxUtil.Callback {
  public final ShotResultActivity activity;

  public SaveImageCallback(ShotResultActivity shotResultActivity) {
    this.activity = shotResultActivity;
  }

  @Override
  public final void accept(Object obj) {
    String str = (String) obj;
    this.activity.dismissDialog();
    // doBackground emits the saved file's name, or the empty string when nothing was saved.
    X_2.a(TextUtils.isEmpty(str) ? R.string.picture_save_failed : R.string.picture_save_success);
  }

  @Override
  public final void doBackground(ObservableEmitter observableEmitter) {
    Bitmap bitmap = ImageUtils.view2Bitmap(this.activity.mDataBinding.llShotResult);
    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    String str = "";
    String packageName = TextUtils.isEmpty("") ? Utils.getApp().getPackageName() : str;
    String extension = Bitmap.CompressFormat.JPEG.equals(compressFormat) ? "JPG" : compressFormat.name();
    // Names look like 1700000000000_100.PNG: the current millisecond time, a fixed _100 suffix and
    // the upper-case format name, with JPEG spelled JPG.
    String fileName = System.currentTimeMillis() + "_100." + extension;
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      // Without the write permission only an error is logged and no file is created.
      if (!PermissionUtil.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
        Log.e("ImageUtils", "save to album need storage permission");
      } else {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), packageName + "/" + fileName);
        // str takes the file name only after save reports true.
        if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) {
          str = fileName;
          if (file.exists()) {
            // The media scanner broadcast makes the new file visible to gallery apps on these
            // older versions.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.parse("file://" + file.getAbsolutePath()));
            Utils.getApp().sendBroadcast(intent);
          }
        }
      }
    } else {
      ContentValues contentValues = new ContentValues();
      contentValues.put("_display_name", fileName);
      contentValues.put("mime_type", "image/*");
      // Falls back to internal media storage when external storage is not mounted.
      Uri externalContentUri = Environment.getExternalStorageState().equals("mounted") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
      contentValues.put("relative_path", Environment.DIRECTORY_DCIM + "/" + packageName);
      // is_pending 1 hides the entry from other apps until the bytes are written. It is reset to 0
      // only after compress returns without throwing.
      contentValues.put("is_pending", 1);
      Uri insert = Utils.getApp().getContentResolver().insert(externalContentUri, contentValues);
      if (insert != null) {
        OutputStream outputStream = null;
        try {
          outputStream = Utils.getApp().getContentResolver().openOutputStream(insert);
          bitmap.compress(compressFormat, 100, outputStream);
          contentValues.clear();
          contentValues.put("is_pending", 0);
          Utils.getApp().getContentResolver().update(insert, contentValues, null, null);
          UriUtils.uri2File(insert);
          str = fileName;
        } catch (Exception e) {
          // a failed write removes the half-created media entry
          Utils.getApp().getContentResolver().delete(insert, null, null);
          e.printStackTrace();
        } finally {
          // The stream is closed on both the success and failure paths, and a close error is only
          // logged.
          if (outputStream != null) {
            try {
              outputStream.close();
            } catch (IOException e2) {
              e2.printStackTrace();
            }
          }
        }
      }
    }
    // Runs on every path; str is still empty after a denied permission, a failed insert or write.
    observableEmitter.onNext(str);
  }
}
