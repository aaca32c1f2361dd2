package com.meituan.passport.bindphone;

import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.login.fragment.presenter.LoginCallback;

/**
 * What a login does when the server asks for a phone number to be bound (the bind-phone pages'
 * click handler); a login service carries it on to its follow-up task. The bind-phone page owns
 * two, told apart by their index; the first is also the bind login's success callback, which
 * hands the logged-in user to the page.
 */
public final class BindPhoneClickHandler implements SuccessCallback {
    public final Object owner;
    public final int index;

    /**
     * Index tells the page's two handlers apart; onSuccess does not read it.
     */
    public BindPhoneClickHandler(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    /**
     * Owner must be a LoginCallback, or a ClassCastException follows.
     */
    @Override
    public void onSuccess(Object result) {
        ((LoginCallback) owner).onLoginSuccess(result);
    }
}
