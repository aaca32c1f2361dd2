package com.sankuai.meituan.android.ui.widget;

import com.xiaomi.mipush.sdk.o;

/**
 * How the snackbar manager (o.l()) shows and dismisses one snackbar: shown, its timeout starts;
 * dismissed, the manager goes on to the next one.
 */
public final class SnackbarCallback {
    public final Snackbar snackbar;

    public SnackbarCallback(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public void show() {
        // Posted, so the view change always runs on the main thread whoever calls.
        Snackbar.handler.post(() -> {
            snackbar.showView();
            o manager = o.l();
            // The check and the step after it run together under the lock on manager.a.
            synchronized (manager.a) {
                if (manager.m(this)) {
                    manager.o((SnackbarRecord) manager.c);
                }
            }
        });
    }

    public void dismiss() {
        // Posted to the same handler as show, so a show and a dismiss run in the order they were
        // called.
        Snackbar.handler.post(() -> {
            snackbar.hideView();
            o manager = o.l();
            synchronized (manager.a) {
                if (manager.m(this)) {
                    manager.c = null;
                    if (manager.d != null) {
                        manager.p();
                    }
                }
            }
        });
    }
}
