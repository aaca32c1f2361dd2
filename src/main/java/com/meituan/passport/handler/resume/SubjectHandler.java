/*
 * Ends a resume chain by handing each ApiException to a RequestCodeHandler built with
 * resultSubject. A null result means the error was taken over, and the chain continues with
 * resultSubject. Otherwise the returned throwable is emitted as the chain's error.
 */
package com.meituan.passport.handler.resume;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.exception.RequestCodeHandler;
import com.xiaomi.push.service.S;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 用来盛放最后的结果；
 * 如果出现了异常，则在handleException中对{@link com.meituan.passport.exception.ApiException}做一些处理
 **/
public final class SubjectHandler extends ResumeHandler {
    /**
     * Created once per handler and returned for every taken-over exception, so all of them share
     * one subject.
     */
    public final PublishSubject resultSubject = PublishSubject.create();

    public SubjectHandler(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final Observable handleException(ApiException e, FragmentActivity activity) {
        Throwable ret = new RequestCodeHandler(activity, new S(6, resultSubject, activity)).handle(e);
        if (ret == null) {
            return resultSubject;
        }
        return Observable.error(ret);
    }
}
