// Stand-in for the maker's framework class stark.common.basic.service.BaseForegroundService (not
// served): a started service that runs in the foreground with a plain notification.
package stark.common.basic.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public abstract class BaseForegroundService extends Service {
    private static final int NOTIFICATION_ID = 1001;

    /**
     * Creates the notification channel (Android 8+) and goes to the foreground with a notification
     * showing the app's name and icon.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = createNotificationChannel();
            if (channel != null) {
                getSystemService(NotificationManager.class).createNotificationChannel(channel);
                channelId = channel.getId();
            }
        }
        int icon = getApplicationInfo().icon;
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setOngoing(true)
                .build());
    }

    /**
     * @return the channel of the foreground notification; by default a low-importance channel
     * named after the service class
     */
    public NotificationChannel createNotificationChannel() {
        return new NotificationChannel(getClass().getName(), getClass().getSimpleName(), NotificationManager.IMPORTANCE_LOW);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
