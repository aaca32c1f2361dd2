// Stand-in for the vivo push SDK's guide-dialog task with a time limit under its short name (e);
// the SDK's dialog is not here, so none is shown: the listener is told the page check's code (b.a).
package com.vivo.push.d;

import android.app.Activity;

import com.vivo.push.IPushActionListener;

public final class e implements Runnable {
    private final Activity activity;
    private final IPushActionListener listener;

    public e(b manager, Activity activity, IPushActionListener listener, long timeout) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onStateChanged(b.a(activity));
    }
}
