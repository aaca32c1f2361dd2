/*
 * Presenter contract for a login screen: take the login parameters, then submit the login.
 */
package com.meituan.passport.login.fragment.presenter;

import com.meituan.passport.presenter.PresenterView;

public interface LoginPresenter extends PresenterView {

    void submitLogin();

    void setLoginParams(com.bumptech.glide.load.data.a params);
}
