/*
 * Turns one ApiException in a resume chain into a user-facing conflict prompt. When the code is
 * 101055 and a bind task is set, it reports the failure through the three reporter calls and shows
 * a BindConflictDialog carrying the server message. It then returns the dialog's result stream,
 * switch-mapped through a BindMobileCallback built on that task. Every other error is passed on
 * unchanged as Observable.error, so later handlers in the chain can try it.
 */
package com.meituan.passport.handler.resume;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meituan.passport.dialogs.BindConflictDialog;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.service.BindMobileCallback;
import com.meituan.passport.service.BindMobileTask;
import com.meituan.passport.utils.PassportReporter;

import rx.Observable;

/**
 * 绑定手机号已被绑定处理
 **/
public final class BindedHandler extends ResumeHandler {
    /**
     * No constructor sets this, so callers assign it before an error arrives; while it is null,
     * even code 101055 is passed on as an error.
     */
    public BindMobileTask loginService;
    public String action;
    public String loginType;

    public BindedHandler(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final Observable handleException(ApiException e, FragmentActivity activity) {
        if (e.code == 101055 && loginService != null) {
            PassportReporter.getInstance().reportFailure(e.code, activity, loginType, action);
            PassportReporter.getInstance().reportStatus(e.code, activity, loginType, action);
            PassportReporter.getInstance().reportError(e.code, activity, loginType, action);
            String message = e.getMessage();
            BindConflictDialog dialog = new BindConflictDialog();
            Bundle arguments = new Bundle();
            arguments.putString("message", message);
            dialog.setArguments(arguments);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
            transaction.d(0, dialog, "binded", 1);
            transaction.i(true, true);
            // Nothing is emitted until the dialog pushes into resultSubject; each value is mapped
            // by BindMobileCallback to a new observable, and a later value drops the earlier one.
            return dialog.resultSubject.switchMap(new BindMobileCallback(loginService));
        }
        return Observable.error(e);
    }
}
