// Stand-in for AndroidX Core's NotificationManagerCompat (not served here): it holds the system
// notification manager (field a).
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerCompat {
    public final NotificationManager a;

    public NotificationManagerCompat(Context context) {
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
