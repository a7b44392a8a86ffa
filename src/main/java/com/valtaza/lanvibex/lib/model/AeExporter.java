/*
 * Keeps one lazily created instance with a listener list and a main-thread handler. export copies
 * an installed app's APK into the export folder and then posts an added entry. getExportInfos
 * rebuilds the list by scanning that folder. delExport removes the file and posts a deleted entry.
 * Listeners are added and removed directly and always told through the main-thread handler.
 */
package com.valtaza.lanvibex.lib.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies installed apps' APKs into the export folder (the app's external files dir, "export")
 * and lists and deletes them there. Listeners are told on the main thread.
 */
public class AeExporter {
    private static AeExporter sInstance;
    private final List<AeExportListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized AeExporter getInstance() {
        if (sInstance == null) {
            sInstance = new AeExporter();
        }
        return sInstance;
    }

    public void addListener(AeExportListener listener) {
        // Adding the same listener twice keeps a single entry, so it is told once per event.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void delListener(AeExportListener listener) {
        mListeners.remove(listener);
    }

    private File getExportDir() {
        Context context = Utils.getApp();
        // getExternalFilesDir can return null when external storage is not available; the app's
        // internal files dir is used then.
        File root = context.getExternalFilesDir(null);
        return new File(root != null ? root : context.getFilesDir(), "export");
    }

    /**
     * Copies the APK of packageName to "packageName_versionName.apk". Runs off the main thread.
     *
     * @return false when the app is not installed or the copy fails
     */
    public boolean export(String packageName) {
        PackageManager pm = Utils.getApp().getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        File exportDir = getExportDir();
        // mkdirs returns false when the folder already exists; the copy below fails with an
        // IOException if it could not be made.
        exportDir.mkdirs();
        // Example: package a.b at version 1.0 gives a.b_1.0.apk; a null versionName gives
        // a.b_null.apk. An existing file of that name is overwritten.
        File exportFile = new File(exportDir, packageName + "_" + packageInfo.versionName + ".apk");
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(packageInfo.applicationInfo.sourceDir);
             OutputStream out = new FileOutputStream(exportFile)) {
            int read;
            // read returns -1 at end of stream, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partial copy so that a failed export leaves no broken APK in the folder.
            exportFile.delete();
            return false;
        }
        AeExportInfo info = new AeExportInfo();
        info.appName = String.valueOf(pm.getApplicationLabel(packageInfo.applicationInfo));
        info.packageName = packageName;
        info.versionName = packageInfo.versionName;
        // Read after try-with-resources has closed the streams, so the size and time match the
        // finished file.
        info.fileSize = exportFile.length();
        info.exportTime = exportFile.lastModified();
        info.exportFilePath = exportFile.getAbsolutePath();
        mHandler.post(() -> {
            // Iterates over a copy so that a listener may add or remove listeners during the
            // callback.
            for (AeExportListener listener : new ArrayList<>(mListeners)) {
                listener.onAddExportInfo(info);
            }
        });
        return true;
    }

    /**
     * The APKs in the export folder, newest first. The name, package and version are read from
     * each archive; one that cannot be read is shown under its file name.
     */
    public List<AeExportInfo> getExportInfos() {
        List<AeExportInfo> infos = new ArrayList<>();
        File[] files = getExportDir().listFiles();
        if (files == null) {
            return infos;
        }
        PackageManager pm = Utils.getApp().getPackageManager();
        for (File file : files) {
            // Skips folders and any file not ending in .apk.
            if (!file.isFile() || !file.getName().endsWith(".apk")) {
                continue;
            }
            AeExportInfo info = new AeExportInfo();
            // The file name is the fallback name when the archive cannot be parsed; packageName
            // and versionName then stay null.
            info.appName = file.getName();
            info.fileSize = file.length();
            info.exportTime = file.lastModified();
            info.exportFilePath = file.getAbsolutePath();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
            if (packageInfo != null) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                info.packageName = packageInfo.packageName;
                info.versionName = packageInfo.versionName;
                if (applicationInfo != null) {
                    // Points the archive's application info at the file itself so that its label
                    // can be loaded from the archive's resources.
                    applicationInfo.sourceDir = file.getAbsolutePath();
                    applicationInfo.publicSourceDir = file.getAbsolutePath();
                    info.appName = String.valueOf(pm.getApplicationLabel(applicationInfo));
                }
            }
            infos.add(info);
        }
        // Sorts by lastModified, larger first, so the latest export comes first.
        infos.sort((a, b) -> Long.compare(b.exportTime, a.exportTime));
        return infos;
    }

    public void delExport(AeExportInfo info) {
        // The listeners are told even when the file could not be deleted.
        new File(info.exportFilePath).delete();
        mHandler.post(() -> {
            for (AeExportListener listener : new ArrayList<>(mListeners)) {
                listener.onDelExportInfo(info);
            }
        });
    }
}
