/*
 * Starts the request-code step of a phone login. setLoginParams keeps MobileParams, and
 * submitLogin hands them and the fragment to a service from the factory. Success is routed to a
 * SuccessCallback bound to this presenter, and errors go to the view. onRelease marks the
 * presenter destroyed and drops the fragment.
 */
package com.meituan.passport.login.fragment.presenter;

import androidx.fragment.app.Fragment;

import com.meituan.metrics.exitinfo.BackgroundTask;
import com.meituan.passport.bindphone.SuccessCallback;
import com.meituan.passport.pojo.request.MobileParams;
import com.meituan.passport.presenter.BasePresenter;
import com.meituan.passport.service.BaseLoginService;
import com.meituan.passport.service.LoginServiceType;
import com.sankuai.meituan.skyeye.library.core.ServiceFactory;
import com.xiaomi.mipush.sdk.t;

public final class MobileLoginPresenter extends BasePresenter implements LoginPresenter {
    public MobileParams mobileParams;
    public Fragment fragment;

    public MobileLoginPresenter(Fragment fragment2, LoginCallback loginCallback) {
        super(loginCallback);
        this.fragment = fragment2;
    }

    @Override
    public void onRelease() {
        destroyed = true;
        fragment = null;
    }

    @Override
    public void submitLogin() {

        BaseLoginService mobileLoginService = ServiceFactory.createService(LoginServiceType.TYPE_REQUESTCODE);
        mobileLoginService.setRequest(mobileParams);
        // After onRelease the fragment is null, so a later submitLogin passes null on to the
        // service.
        mobileLoginService.setFragment(fragment);
        mobileLoginService.successCallback = new SuccessCallback(1, this);
        // The error goes to the view on the main thread while it is still there.
        mobileLoginService.errorCallback = (e, flag) -> {
            if (getView() != null) {
                postToMainThread(new BackgroundTask(10, this, e, false));
            }
            // Every error is answered with true, whether or not a view received it.
            return true;
        };
        mobileLoginService.execute();
    }

    @Override
    public void setLoginParams(com.bumptech.glide.load.data.a params) {
        // Parameters of another type leave the current mobileParams unchanged.
        if (params instanceof MobileParams) {
            this.mobileParams = (MobileParams) params;
        }
    }
}
