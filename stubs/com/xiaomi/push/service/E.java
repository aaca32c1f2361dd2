package com.xiaomi.push.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Collections;
import java.util.List;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable and FPS ChannelSettingsTask (the push client's channel report): 
 * d(context, package) gives the package's notification helper; h() its channels (this app's
 * own; another package's are not readable).
 */
public final class E {
    public final Context context;
    public final String packageName;

    private E(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public static E d(Context context, String packageName) {
        return new E(context, packageName);
    }

    public List<NotificationChannel> h() {
        if (!context.getPackageName().equals(packageName)) {
            return Collections.emptyList();
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager == null ? Collections.emptyList() : manager.getNotificationChannels();
    }
}
