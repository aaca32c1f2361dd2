/*
 * Singleton that gates and dispatches a guide dialog flow for an Activity. Both request methods
 * ignore a null listener and run their work on the executor from g.a(). The timeout variant also
 * throttles calls by the time of the last accepted call.
 */
package com.vivo.push.d;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.vivo.push.IPushActionListener;
import com.vivo.push.m;
import com.vivo.push.restructure.a_2;
import com.vivo.push.util.g;
import com.vivo.push.util.t;

public final class b
{
    /**
     * Elapsed realtime of the last call that passed the throttle; it stays 0 until the first such
     * call.
     */
    private long a_3 = 0;

    /**
     * Holder class: the JVM initializes this nested class, and so builds the instance, once and
     * thread-safely on first use.
     */
    public static final class a
    {
        private static final b a = new b();

        public static b a()
        {
            return a;
        }
    }

    private b()
    {
    }

    public static b a()
    {
        return a.a();
    }

    public final void a(final Activity activity, final IPushActionListener iPushActionListener)
    {
        if (iPushActionListener != null)
        {
            g.a().execute(new c(this, activity, iPushActionListener));
        }
    }

    public final void a(Activity activity, IPushActionListener iPushActionListener, long timeout)
    {
        if (iPushActionListener == null)
        {
            return;
        }

        m.a();
        // When m.a rejects the last accepted time, the listener gets 1002 and no work is queued.
        if (!m.a(a_3))
        {
            t.c("NotifyGuideDialogManage", "tryShowGuideDialog: isCallingTooQuick, return");
            iPushActionListener.onStateChanged(1002);
            return;
        }

        // The time is recorded only after the throttle passes, so rejected calls do not move the
        // window forward.
        a_3 = SystemClock.elapsedRealtime();
        g.a().execute(new e(this, activity, iPushActionListener, timeout));
    }

    // Returns 0 when the guide dialog may be shown for the activity, otherwise an error code
    public static int a(Activity activity)
    {
        // Code 8105 covers a null or finishing activity, a missing window or decor view, and a
        // decor view that is not VISIBLE.
        if (activity == null || activity.isFinishing() || activity.getWindow() == null || activity.getWindow().getDecorView() == null ||
            activity.getWindow().getDecorView().getVisibility() != View.VISIBLE)
        {
            return 8105;
        }

        if (!a_2.a().g().a(16384))
        {
            return 8106;
        }

        if (a_2.a().f().b(activity))
        {
            return 8107;
        }
        return 0;
    }
}
