// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): hands on to Utils, ConvertUtils, CollectionUtils, SizeUtils, AppUtils, ImageUtils, UriUtils and ScreenUtils.
package com.blankj.utilcode.util;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.util.Collection;

public final class j_2 {

    /** The application. */
    public static Application o() {
        return Utils.getApp();
    }

    /** The byte count as a size text with the given number of decimals, e.g. "1.50MB". */
    public static String d(int precision, long bytes) {
        return ConvertUtils.byte2FitMemorySize(bytes, precision);
    }

    /** Whether the collection is null or empty. */
    public static boolean L(Collection collection) {
        return CollectionUtils.isEmpty(collection);
    }

    /** dp to px. */
    public static int j(float dp) {
        return SizeUtils.dp2px(dp);
    }

    /** Icon of an installed app. */
    public static Drawable p(String packageName) {
        return AppUtils.getAppIcon(packageName);
    }

    /** Name of an installed app. */
    public static String t(String packageName) {
        return AppUtils.getAppName(packageName);
    }

    /** Version name of an installed app. */
    public static String w(String packageName) {
        return AppUtils.getAppVersionName(packageName);
    }

    /** Path of an installed app's apk. */
    public static String u(String packageName) {
        return AppUtils.getAppPath(packageName);
    }

    /** Name and apk path of an installed app, or null when it is not installed. */
    public static d r(String packageName) {
        AppUtils.AppInfo info = AppUtils.getAppInfo(packageName);
        return info == null ? null : new d(info.getName(), info.getPackagePath());
    }

    /** Saves the bitmap as PNG to the file, making its folder; false on failure. */
    public static boolean T(Bitmap bitmap, File file) {
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG);
    }

    /** The file a uri points at, or null. */
    public static File W(Uri uri) {
        return UriUtils.uri2File(uri);
    }

    /** The view drawn into a bitmap. */
    public static Bitmap Z(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    /** Width of the app's screen in px. */
    public static int C() {
        return ScreenUtils.getAppScreenWidth();
    }
}
