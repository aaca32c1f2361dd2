package com.meituan.passport.handler.resume;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.bindphone.BindPhoneClickHandler;
import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.ApiException;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The first link of a login's resume chain: it holds what a resumed login needs (the caller's
 * success callback, the bind-phone handler, the account and its password or ticket, the mobile
 * input) and the subject a resumed login ends; ResultCallback (type 0) hands the resumed user to
 * the callback and completes the subject, and a failed resume completes it too. No caller names
 * an error it recovers, so each error goes on to the next link.
 */
public final class ResumeTask extends ResumeHandler {
    public PublishSubject resultSubject;
    public SuccessCallback resultConverter;
    public BindPhoneClickHandler bindPhoneConfig;
    public ClickActionHolder mobile;
    public String account;
    public String password;
    public String extra;
    public String loginType;
    public String ticket;
    public String operation;

    /**
     * This constructor leaves resultSubject and every other field null.
     */
    public ResumeTask(FragmentActivity activity) {
        super(activity);
    }

    public ResumeTask(FragmentActivity activity, SuccessCallback resultConverter, BindPhoneClickHandler bindPhoneConfig, ClickActionHolder mobile, String extra, String loginType, String operation) {
        super(activity);
        // Each task gets a new subject, so one resumed login's result reaches only its own
        // subscribers.
        this.resultSubject = PublishSubject.create();
        this.resultConverter = resultConverter;
        this.bindPhoneConfig = bindPhoneConfig;
        this.mobile = mobile;
        this.extra = extra;
        this.loginType = loginType;
        this.operation = operation;
    }

    @Override
    public Observable handleException(ApiException apiException, FragmentActivity activity) {
        // Never recovers: the same error goes on to the next link.
        return Observable.error(apiException);
    }
}
