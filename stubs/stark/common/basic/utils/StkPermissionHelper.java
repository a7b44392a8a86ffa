// Stand-in for the maker's framework class stark.common.basic.utils.StkPermissionHelper (not
// served): checks permissions, asks the system for the missing ones through the top activity's
// ActivityResultRegistry, and calls the callback once all are granted.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request built by {@link #permission} or {@link #reqManageExternalStoragePermission}. Besides
 * Android permissions it takes "stark.permission.ACCESS_IMAGE_VIDEO", "...ACCESS_AUDIO" and
 * "...ACCESS_ALL_MEDIA", which stand for the media read permissions of the running Android
 * version; MANAGE_EXTERNAL_STORAGE is asked for on its settings screen (Android 11+).
 */
public class StkPermissionHelper {
    private static final AtomicInteger sRequestSeq = new AtomicInteger();
    private final Set<String> mPermissions = new LinkedHashSet<>();
    private boolean mManageStorage;
    private String mDesc;
    private ACallback mCallback;

    public static StkPermissionHelper permission(String... permissions) {
        StkPermissionHelper helper = new StkPermissionHelper();
        for (String permission : permissions) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                helper.mManageStorage = true;
            } else {
                helper.mPermissions.addAll(expand(permission));
            }
        }
        return helper;
    }

    public static StkPermissionHelper reqManageExternalStoragePermission() {
        return permission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? Manifest.permission.MANAGE_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasGrantMediaImgVideoPermission() {
        return isGranted(expand("stark.permission.ACCESS_IMAGE_VIDEO"));
    }

    public static boolean hasGrantMediaAudioPermission() {
        return isGranted(expand("stark.permission.ACCESS_AUDIO"));
    }

    /**
     * The text shown to the user when the system is asked.
     */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * Calls onGranted at once when everything is granted; otherwise asks, and calls it only when
     * the answer grants everything.
     */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            requestManageStorage();
            return;
        }
        launch(new ActivityResultContracts.RequestMultiplePermissions(), missing.toArray(new String[0]), result -> {
            if (!result.containsValue(false)) {
                requestManageStorage();
            }
        });
    }

    private void requestManageStorage() {
        if (!mManageStorage || isExternalStorageManager()) {
            mCallback.onGranted();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + Utils.getApp().getPackageName()));
        launch(new ActivityResultContracts.StartActivityForResult(), intent, result -> {
            if (isExternalStorageManager()) {
                mCallback.onGranted();
            }
        });
    }

    /**
     * Launches the contract once on the top activity; the registration ends with its answer.
     */
    @SuppressWarnings("unchecked")
    private <I, O> void launch(ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> callback) {
        Activity activity = ActivityUtils.getTopActivity();
        if (!TextUtils.isEmpty(mDesc)) {
            Toast.makeText(Utils.getApp(), mDesc, Toast.LENGTH_LONG).show();
        }
        ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "stk_permission_" + sRequestSeq.incrementAndGet(), contract, result -> {
                    launcher[0].unregister();
                    callback.onActivityResult(result);
                });
        launcher[0].launch(input);
    }

    private static List<String> expand(String permission) {
        List<String> list = new ArrayList<>();
        boolean media = permission.equals("stark.permission.ACCESS_ALL_MEDIA");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (media || permission.equals("stark.permission.ACCESS_IMAGE_VIDEO")) {
                list.add(Manifest.permission.READ_MEDIA_IMAGES);
                list.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
            if (media || permission.equals("stark.permission.ACCESS_AUDIO")) {
                list.add(Manifest.permission.READ_MEDIA_AUDIO);
            }
        } else if (permission.startsWith("stark.permission.")) {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (list.isEmpty()) {
            list.add(permission);
        }
        return list;
    }

    /**
     * Environment.isExternalStorageManager() for the primary external storage.
     */
    private static boolean isExternalStorageManager() {
        return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean isGranted(List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
