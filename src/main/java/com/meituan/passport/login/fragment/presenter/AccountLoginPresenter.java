/*
 * Runs a password login: setLoginParams stores the request, then submitLogin gets an account-login
 * service from the factory, wires it to the host and two result handlers, and starts it. Success
 * goes to a new AccountLoginSuccessHandler holding the same request, and errors go to the shared
 * callbackHandler. onRelease marks the presenter destroyed and drops the host.
 */
package com.meituan.passport.login.fragment.presenter;

import com.meituan.android.httpdns.TypedHolder;
import com.meituan.passport.LoginHost;
import com.meituan.passport.presenter.BasePresenter;
import com.meituan.passport.service.BaseLoginService;
import com.meituan.passport.service.LoginServiceType;
import com.sankuai.meituan.skyeye.library.core.ServiceFactory;
import com.xiaomi.mipush.sdk.t;

public final class AccountLoginPresenter extends BasePresenter implements LoginPresenter {
    public com.meituan.passport.pojo.request.PasswordLoginParams loginRequest;
    public LoginHost host;

    public AccountLoginPresenter(LoginHost host, LoginCallback callback) {
        super(callback);
        this.host = host;
    }

    @Override
    public void onRelease() {
        destroyed = true;
        host = null;
    }

    @Override
    public void submitLogin() {
        // If setLoginParams has not supplied a password request, the call does nothing.
        if (loginRequest == null) {
            return;
        }
        //提供账号密码登录功能
        BaseLoginService accountLoginService = ServiceFactory.createService(LoginServiceType.TYPE_ACCOUNT_LOGIN);
        // Request, host and both callbacks are set before execute, so the service has all of them
        // when it starts.
        accountLoginService.setRequest(loginRequest);
        accountLoginService.setFragment(host);
        // A new handler is made for each submit, so it holds the request that was current at that
        // moment.
        accountLoginService.successCallback = new AccountLoginSuccessHandler(host, loginRequest);
        accountLoginService.errorCallback = callbackHandler;
        accountLoginService.execute();
    }

    public final TypedHolder callbackHandler = new TypedHolder(11, this);


    @Override
    public void setLoginParams(com.bumptech.glide.load.data.a params) {
        // Parameters of any other type are ignored, and any earlier request is kept.
        if (params instanceof com.meituan.passport.pojo.request.PasswordLoginParams) {
            loginRequest = (com.meituan.passport.pojo.request.PasswordLoginParams) params;
        }
    }
}
