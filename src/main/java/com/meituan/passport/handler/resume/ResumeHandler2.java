package com.meituan.passport.handler.resume;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.exception.ApiException;

import rx.Observable;

/**
 * The link of a login's resume chain that carries the login's account: the account (or the mobile
 * input), the resume type of the flow (100 account, 200 SMS, 500 carrier, 700 third party or bind
 * phone), the login type, source and operation, and the password or ticket where the flow has one.
 * No caller names an error it recovers, so each error goes on to the next link.
 */
public final class ResumeHandler2 extends ResumeHandler {
    public final String account;
    public final ClickActionHolder mobile;
    public final int resumeType;
    public final String loginType;
    public final String source;
    public final String operation;
    public final String password;

    /**
     * Which constructor is used decides whether account or mobile is set; the other stays null,
     * and password is null in the first two.
     */
    public ResumeHandler2(FragmentActivity activity, ClickActionHolder mobile, int resumeType, String loginType, String source, String operation) {
        this(activity, null, mobile, resumeType, loginType, source, operation, null);
    }

    public ResumeHandler2(FragmentActivity activity, String account, int resumeType, String loginType, String source, String operation) {
        this(activity, account, null, resumeType, loginType, source, operation, null);
    }

    public ResumeHandler2(FragmentActivity activity, String account, int resumeType, String loginType, String source, String operation, String password) {
        this(activity, account, null, resumeType, loginType, source, operation, password);
    }

    private ResumeHandler2(FragmentActivity activity, String account, ClickActionHolder mobile, int resumeType, String loginType, String source, String operation, String password) {
        super(activity);
        this.account = account;
        this.mobile = mobile;
        this.resumeType = resumeType;
        this.loginType = loginType;
        this.source = source;
        this.operation = operation;
        this.password = password;
    }

    @Override
    public Observable handleException(ApiException apiException, FragmentActivity activity) {
        // Never recovers: the error goes back unchanged, so the next link sees the same exception.
        return Observable.error(apiException);
    }
}
