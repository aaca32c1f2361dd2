// Stand-in for the vivo push SDK's guide-dialog task under its short name (c); the SDK's dialog is
// not here, so none is shown: the listener is told the page check's code (b.a: 0 when the dialog
// could be shown there).
package com.vivo.push.d;

import android.app.Activity;

import com.vivo.push.IPushActionListener;

public final class c implements Runnable {
    private final Activity activity;
    private final IPushActionListener listener;

    public c(b manager, Activity activity, IPushActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onStateChanged(b.a(activity));
    }
}
