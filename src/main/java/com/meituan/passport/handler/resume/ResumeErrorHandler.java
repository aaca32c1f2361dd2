/*
 * Turns an ApiException into an Observable<User>. RequestCodeHandler either returns a throwable,
 * which becomes an error stream, or takes the error over. When it takes over, the error code is
 * reported and the shared subject is returned, and its callback later pushes the user into that
 * subject.
 */
package com.meituan.passport.handler.resume;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.bindphone.BindPhoneActivity;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.exception.RequestCodeHandler;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.PassportReporter;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Hands the error to RequestCodeHandler; once it takes the error over, the error code is
 * reported and the result is delivered through the subject.
 */
public final class ResumeErrorHandler extends ResumeHandler {
    /**
     * Emits at most one user and then completes. Because a PublishSubject does not replay, the
     * caller must subscribe before the callback fires.
     */
    public final PublishSubject subject = PublishSubject.create();

    public final ResumeApi reporter;
    public final String source;
    public final String scene;

    public final boolean reportEnabled = true; //是否需要上报
    public boolean notBindPhone = true;

    public ResumeErrorHandler(FragmentActivity ctx, ResumeApi reporter, String source, String scene) {
        super(ctx);
        this.reporter = reporter;
        this.source = source;
        this.scene = scene;
        // Is false only when the handler is built from a BindPhoneActivity.
        notBindPhone = !(ctx instanceof BindPhoneActivity);
    }

    @Override
    public final Observable<User> handleException(ApiException e, FragmentActivity context) {
        // The callback sends the user to the subject and then completes it, so subscribers get one
        // value followed by completion.
        Throwable throwable = new RequestCodeHandler(context, user -> {
            subject.onNext(user);
            subject.onCompleted();
        }).handle(e);

        // A non-null result means the error was not taken over, so it passes through unchanged and
        // the subject is never used.
        if (throwable != null) {
            return Observable.error(throwable);
        }

        if (reportEnabled) {
            PassportReporter.getInstance().report(e.code, context, source, scene);
        }
        return subject;
    }
}
