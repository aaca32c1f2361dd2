/*
 * Asks the server asynchronously whether a logout may go ahead, building the check call from the
 * retry prefix and the logout's component, scene and extra info.
 */
package com.meituan.passport.moduleinterface;

import android.text.TextUtils;

import com.dianping.sdk.pike.PikeTaskWrapper;
import com.meituan.passport.api.CheckLogoutServiceProvider;
import com.meituan.passport.api.ICallbackBase;
import com.meituan.passport.api.UserApi;
import com.meituan.passport.api.UserApiFactory;
import com.meituan.passport.pojo.LogoutInfo;
import com.meituan.passport.pojo.LogoutResult;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

/**
 * 登出校验服务
 */
public class CheckLogoutServiceProviderImpl implements CheckLogoutServiceProvider {

    public long lastRequestTime = 0;

    @Override
    public final void canLogoutAsync(String retryPrefix, LogoutInfo logoutInfo, ICallbackBase callback) {
        // A null info or an empty prefix fails at once with a null argument, and no request is
        // made.
        if (logoutInfo == null || TextUtils.isEmpty(retryPrefix)) {
            if (callback != null) {
                callback.onFailed(null);
            }
            return;
        }
        UserApi mAtomApi = (UserApi) UserApiFactory.getInstance().create();
        Call<LogoutResult> call = mAtomApi.logoutCheckV1(retryPrefix,
                logoutInfo.getComponentName(), logoutInfo.getLogoutScene(), logoutInfo.getLogoutExtraInfo());
        // If the API returns no call, nothing is sent, lastRequestTime stays unchanged and the
        // callback is never called.
        if (call != null) {
            lastRequestTime = System.currentTimeMillis();
            SkyeyeConfig.isDebug();
            call.enqueue(new PikeTaskWrapper(7, this, callback));
        }
    }
}
