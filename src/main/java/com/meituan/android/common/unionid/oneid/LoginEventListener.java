/*
 * Receives login events as an rx Observer. Each item is cast to a login event, and for the login
 * and update types the logger instance for the stored context is fetched. Completion and error
 * signals are ignored.
 */
package com.meituan.android.common.unionid.oneid;

import android.content.Context;

import com.meituan.android.common.unionid.oneid.log.OneIdLogger;
import com.meituan.passport.UserCenter;

import rx.Observer;

public final class LoginEventListener implements Observer {
    public final Context context;

    public LoginEventListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(Object obj) {
        OneIdLogger oneIdLogger;
        // An item that is not a login event makes this cast throw ClassCastException.
        UserCenter.LoginEvent loginEvent = (UserCenter.LoginEvent) obj;
        if (loginEvent.type == UserCenter.LoginEventType.login) {
            oneIdLogger = OneIdLogger.getInstance(this.context);
            oneIdLogger.getClass();
        }
        if (loginEvent.type == UserCenter.LoginEventType.update) {
            oneIdLogger = OneIdLogger.getInstance(this.context);
            oneIdLogger.getClass();
        }
    }
}
