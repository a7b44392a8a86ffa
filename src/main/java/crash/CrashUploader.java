package crash;

import common.FileUtils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import net.HttpClient;

import npth.NpthGlobal;

import org.json.JSONObject;

import paths.NpthPaths;

/**
 * Sends ANR reports, first writing each one to disk so a failed upload leaves a file behind.
 */
public final class CrashUploader {
    public static volatile CrashUploader instance;
    public volatile Context context;

    /**
     * Created lazily with the global app context, which must already be set.
     */
    public static CrashUploader getInstance() {
        if (instance == null) {
            Context context = NpthGlobal.appContext;
            CrashUploader crashUploader = new CrashUploader();
            crashUploader.context = context;
            instance = crashUploader;
        }
        return instance;
    }

    /**
     * Posts a report to url, or to the address in the system property npth.crash.url when that is
     * set. The result's code is 0 on success.
     */
    public static HttpClient.Response upload(String url, String body, boolean gzip) {
        return HttpClient.post(System.getProperty("npth.crash.url", url), body, gzip);
    }

    /**
     * Null or empty JSON is ignored, and every error, including one during the write, is
     * swallowed.
     */
    public final void uploadAnr(JSONObject json) {
        if (json != null && json.length() > 0) {
            try {
                NpthGlobal.npthConfig.refresh();
                // nanoTime in the file name keeps successive ANR files from colliding.
                String savedPath = FileUtils.writeJson(new File(NpthPaths.getRootDir(this.context), "CrashLogJava"),
                        "anr_" + String.valueOf(System.nanoTime()) + ".npth", json);
                // This is added after saving, so the file on disk lacks upload_scene.
                json.put("upload_scene", "direct");
                // The saved copy is only removed after a successful upload.
                if ((upload("https://apmplus.volces.com/apm/collect/crash", json.toString(), true).code == 0) && !TextUtils.isEmpty(savedPath) && new File(savedPath).exists()) {
                    new File(savedPath).delete();
                }
            } catch (Throwable th) {
            }
        }
    }
}
