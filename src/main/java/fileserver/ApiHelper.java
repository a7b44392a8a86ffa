/*
 * Groups one-line forwards to job scheduling, notification, camera, configuration and TextView
 * APIs so that callers reach them through static methods. Each method passes its arguments
 * straight to a single platform call, and the class holds no state and is never instantiated by
 * the shown code.
 */
package fileserver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.IBinder;
import android.util.Size;
import android.util.TypedValue;
import android.widget.TextView;

import android.app.job.JobServiceEngine;

public abstract class ApiHelper {
    public static void enqueueWorkItem(JobScheduler scheduler, JobInfo info, JobWorkItem item) {
        scheduler.enqueue(info, item);
    }

    public static IBinder getServiceBinder(JobServiceEngine impl) {
        return impl.getBinder();
    }

    public static JobWorkItem createWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static NotificationChannel createChannel(String channelId) {
        // Every channel gets the same fixed user-visible name, StkFileServer, and high importance,
        // so only the id differs between calls.
        return new NotificationChannel(channelId, "StkFileServer", NotificationManager.IMPORTANCE_HIGH);
    }

    public static OutputConfiguration createOutputConfiguration(Size size, Class<?> cls) {
        return new OutputConfiguration(size, cls);
    }

    public static void setColorMode(Configuration configuration, int mode) {
        configuration.colorMode = mode;
    }

    public static void setUniformAutoSize(TextView textView, int minSize, int maxSize, int granularity) {
        // Minimum, maximum and granularity are all read as pixels, not sp or dp, because the unit
        // is fixed to COMPLEX_UNIT_PX; the preset sizes below use the same unit.
        textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, granularity, TypedValue.COMPLEX_UNIT_PX);
    }

    public static void setPresetAutoSizes(TextView textView, int[] sizes) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(sizes, TypedValue.COMPLEX_UNIT_PX);
    }

    public static void setFontVariation(TextView textView, String variation) {
        textView.setFontVariationSettings(variation);
    }
}
