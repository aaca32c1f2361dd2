package com.airbnb.lottie;

import android.app.NotificationManager;
import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Stand-in under the short name the push client's channel report calls (metrics' traffic
 * TaskRunnable): for kind 1, whether the package may post notifications, "1" or "0" (only this
 * app's own answer can be read; another package gives "").
 */
public final class i implements Callable<String> {
    public final Context context;
    public final int kind;
    public final String packageName;

    public i(Context context, int kind, String packageName) {
        this.context = context;
        this.kind = kind;
        this.packageName = packageName;
    }

    @Override
    public String call() {
        if (!context.getPackageName().equals(packageName)) {
            return "";
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled() ? "1" : "0";
    }
}
