package com.meituan.passport.handler.resume;

import androidx.compose.animation.core.H0;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.exception.ApiException;

import java.lang.ref.WeakReference;

import rx.Observable;

/**
 * Base for handlers that recover from an error in the stream; each handler chains the next one,
 * held in b_3, around its own resumed observable.
 */
public abstract class ResumeHandler extends H0 {
    public final WeakReference<FragmentActivity> activityRef;
    /** What waits on the account's unlock; the unlock completes it. */
    public rx.subjects.PublishSubject disposableSubject;

    public ResumeHandler(FragmentActivity activity) {
        super(6, false);
        activityRef = new WeakReference<>(activity);
    }

    public final Observable chain(Observable observable) {
        // Errors go to handleException through this adapter, so one handler's recovery can still
        // fail into the next.
        Observable ret = observable.onErrorResumeNext((rx.functions.Func1<Throwable, Observable>) e -> e instanceof ApiException ? handleException((ApiException) e, activityRef.get()) : Observable.error(e));

        // the next handler in the chain wraps the observable resumed by this one
        ResumeHandler next = (ResumeHandler) b_3;
        // The last handler in the chain has no successor, so the resumed observable is returned as
        // is.
        if (next != null) {
            ret = next.chain(ret);
        }
        return ret;
    }

    public abstract Observable handleException(ApiException apiException, FragmentActivity activity);
}
