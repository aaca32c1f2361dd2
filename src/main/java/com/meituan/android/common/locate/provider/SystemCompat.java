/*
 * Static wrappers for two platform calls: posting a notification on behalf of the given package,
 * and turning on TLS session tickets for a socket.
 */
package com.meituan.android.common.locate.provider;

import android.app.Notification;
import android.app.NotificationManager;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class SystemCompat {
    public static void notifyNotification(NotificationManager notificationManager,
                                          String str, int i2, Notification notification) {
        // The tag is passed as null, so the notification is identified by package and id alone.
        notificationManager.notifyAsPackage(str, null, i2, notification);
    }

    public static void enableSessionTickets(SSLSocket sslSocket) {
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }
}
