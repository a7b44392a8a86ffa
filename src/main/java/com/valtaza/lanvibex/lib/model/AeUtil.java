/*
 * Static helpers that ask the package manager of the app context through Utils.getApp.
 */
package com.valtaza.lanvibex.lib.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Installed-app helpers of the APK manager.
 */
public class AeUtil {

    /**
     * Package names of the installed apps that are not system apps.
     */
    public static List<String> getNoSystemInstalledPackageNames() {
        List<String> packageNames = new ArrayList<>();
        for (PackageInfo info : Utils.getApp().getPackageManager().getInstalledPackages(0)) {
            // Skips packages with no application info and any with the FLAG_SYSTEM bit set;
            // updated system apps still carry that bit, so they are skipped too.
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageNames.add(info.packageName);
            }
        }
        return packageNames;
    }

    /**
     * Offers the installed APK of packageName to other apps (ACTION_SEND). Does nothing when the
     * package is not installed.
     */
    public static void shareInstalledApk(String packageName) {
        Context context = Utils.getApp();
        ApplicationInfo info;
        try {
            info = context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/vnd.android.package-archive");
        // Shares the APK of the installed app at sourceDir, wrapped as a content URI so the
        // receiving app can read it with the read grant added below.
        intent.putExtra(Intent.EXTRA_STREAM, file2Uri(new File(info.sourceDir)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The context is the application, not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to
        // start the chooser.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * A content URI of the app's file provider for file.
     */
    public static Uri file2Uri(File file) {
        // Passes the call straight to UriUtils.file2Uri.
        return UriUtils.file2Uri(file);
    }
}
