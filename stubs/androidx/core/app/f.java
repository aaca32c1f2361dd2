// Stand-in for androidx.core's NotificationCompat Android 10 helpers under their short name
// (androidx.core is not served): b allows the system's generated actions, c sets no bubble.
package androidx.core.app;

import android.app.Notification;

public final class f {
    private f() {
    }

    public static void b(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static void c(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }
}
