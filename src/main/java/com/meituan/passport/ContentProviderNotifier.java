/*
 * Runnable that tells other processes about a passport change by calling update on a content
 * resolver, using a provider URI built from the login token. The mode picks the message: 0 builds
 * the URI with kind 1 and logs each step, and any other mode builds it with kind 8 and logs a
 * login-result cancel. Failures after the first log call are caught and dropped, so the thread
 * that runs the task does not see them.
 */
package com.meituan.passport;

import android.content.Context;
import android.net.Uri;

import com.meituan.android.privacy.interfaces.MtContentResolver;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.metrics.ObjectHolder;
import com.meituan.passport.utils.LoginUtils;

public final class ContentProviderNotifier implements Runnable {
    /**
     * Selects the branch in run: 0 sends the user-change notice, and any other value sends the
     * cancel notice.
     */
    public final int mode;
    public final String loginToken;
    public final Context context;

    public ContentProviderNotifier(Context context, int mode, String loginToken) {
        this.mode = mode;
        this.loginToken = loginToken;
        this.context = context;
    }

    @Override
    public final void run() {
        MtContentResolver createContentResolver;
        switch (this.mode) {
            case 0:
                LoginUtils.logPassport("PassportContentProviderUtils.notifyUserChanged.run", "Jarvis.newThread created", null);
                try {
                    Uri uri = PassportContentProvider.getUri(this.loginToken, 1);
                    Context context = this.context;
                    // A null context skips the update, but in mode 0 the notice line below is
                    // still printed.
                    if (context != null) {
                        createContentResolver = Privacy.createContentResolver(context, "com.meituan.passport");
                        if (createContentResolver != null) {
                            ((ObjectHolder) createContentResolver).update(uri, null);
                            LoginUtils.logPassport("PassportContentProviderUtils.notifyUserChanged.run", "update", null);
                        } else {
                            LoginUtils.logPassport("PassportContentProviderUtils.notifyUserChanged.run", "contentResolver is null", null);
                        }
                    }
                    System.out.println("multi_process_notify");
                } catch (Throwable th) {

                }
                return;
            default:
                try {
                    Uri uri2 = PassportContentProvider.getUri(this.loginToken, 8);
                    Context context2 = this.context;
                    if (context2 != null) {
                        MtContentResolver createContentResolver2 = Privacy.createContentResolver(context2, "com.meituan.passport");
                        if (createContentResolver2 != null) {
                            ((ObjectHolder) createContentResolver2).update(uri2, null);
                        }
                       // Unlike mode 0, this log line is written whenever the context is non-null,
                       // even if no resolver was created.
                       LoginUtils.logPassport("PassportContentProviderUtils.notifyLoginResultCancel.run", "update login result cancel", null);
                    }
                } catch (Throwable th2) {

                }
                return;
        }
    }
}
