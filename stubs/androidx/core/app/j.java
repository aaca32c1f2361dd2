// Stand-in for androidx.core's NotificationCompat.Builder under its short name (androidx.core is
// not served): the fields the download service fills and reads back when it builds the platform
// notification (a context, b actions, c persons, d invisible actions, e title, f text, g content
// intent, h show when, i extras, j channel id, k system actions allowed, l the notification, m
// people); a sets the text.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class j {
    public Context a;
    public ArrayList b;
    public ArrayList c;
    public ArrayList d;
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public boolean h;
    public Bundle i;
    public String j;
    public boolean k;
    public Notification l;
    public ArrayList m;

    /** The content text, cut to 5120 characters as the platform keeps it. */
    public j a(CharSequence text) {
        f = text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        return this;
    }
}
