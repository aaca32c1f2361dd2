/*
 * Runs an action only when the countdown finishes, ignoring every tick. On finish it needs
 * callback set and its owner to be a WeakReference that still holds a LoginActivity that is not
 * finishing. It then logs twice and reports a view event whose map holds a result text, the
 * reporter's sort type and a time of 0. Finally it posts an OperatorLoginRunnable with code 0 to
 * the activity's handler and cancels the activity's own countDownTimer.
 */
package com.meituan.passport.dialogs.timer;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import com.meituan.passport.ApiErrorHandler;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.OperatorLoginRunnable;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class LoginCountDownTimer extends CountDownTimer {

    public ApiErrorHandler callback;

    public LoginCountDownTimer(final long pMillisInFuture, final long pCountDownInterval) {
        super(pMillisInFuture, pCountDownInterval);
    }

    @Override
    public final void onFinish() {
        if (callback != null) {
            // If the activity was collected, get returns null, instanceof fails and nothing
            // happens.
            final Activity activity = (Activity) ((WeakReference) callback.owner).get();
            if (activity instanceof LoginActivity && !activity.isFinishing()) {
                LoginUtils.logPassport("CountDownCallbackImpl.onFinish", "", "");
                final LoginActivity loginActivity = (LoginActivity) activity;
                LoginUtils.logPassport("CountDownCallbackImpl.onFinish", "go to closeLoadingAndLogin", "");
                PassportReporter.getInstance();
                final Context applicationContext = loginActivity.getApplicationContext();
                final HashMap map = new HashMap<>();
                map.put("result", "\u53d6\u53f7\u5931\u8d25");
                map.put("sort_type", PassportReporter.getSortType());
                PluginManager.getInstance().getClass();
                // The reported time is always 0 here, whatever the elapsed duration.
                map.put("time", 0);
                LoginUtils.reportModelViewWithMap(applicationContext, "b_group_yr11s5mh_mv", "c_group_c47xf8yg", map);
                // The login step is posted rather than called, so it runs on the handler's thread
                // after onFinish returns.
                loginActivity.handler.post(new OperatorLoginRunnable(loginActivity, 0));
                final CountDownTimer countDownTimer = loginActivity.countDownTimer;
                // The activity's timer may be this instance; cancelling a timer that has already
                // finished has no further effect.
                if (countDownTimer != null)
                    countDownTimer.cancel();
            }
        }
    }

    @Override
    public final void onTick(final long pMillisUntilFinished) {
        // Nothing to do on each tick
    }
}
