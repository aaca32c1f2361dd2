/*
 * After a login, records the new user as exchangeable. When the token has changed, it also reports
 * the previous user's logout on a background thread.
 */
package com.meituan.passport.moduleinterface;

import android.text.TextUtils;

import com.meituan.android.common.unionid.oneid.OneIdHandler;
import com.meituan.metrics.exitinfo.BackgroundTask;
import com.meituan.passport.ExchangeableUserManager;
import com.meituan.passport.api.ReportExChangeLoginProvider;
import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.SocialLoginRequest;
import com.meituan.passport.utils.UserLogoutInfo;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.location.collector.utils.ContextHolder;

public class ReportExChangeLoginImpl implements ReportExChangeLoginProvider {
    @Override
    public final void reportExChangeableUserLogin(User beforeLoginInfo, User afterLoginInfo) {
        if (afterLoginInfo != null) {
            ExchangeableUserManager.getInstance().addExchangeableUser(afterLoginInfo);
            // The report needs a non-empty earlier token that differs from the new one. For
            // example, tokens A then A, or an empty token then B, send nothing.
            if (beforeLoginInfo != null && !TextUtils.isEmpty(beforeLoginInfo.token)
                    && !TextUtils.equals(beforeLoginInfo.token, afterLoginInfo.token)) {
                SocialLoginRequest socialLoginRequest = new SocialLoginRequest();

                // The earlier token fills both tokenSource and oldTokenSource, and the new token
                // fills newTokenSource.
                socialLoginRequest.tokenSource = ClickActionHolder.fromValue(beforeLoginInfo.token);
                socialLoginRequest.oldTokenSource = ClickActionHolder.fromValue(beforeLoginInfo.token);
                socialLoginRequest.newTokenSource = ClickActionHolder.fromValue(afterLoginInfo.token);

                String localOneId = "";
                try {
                    // If reading the local id throws, the request carries an empty id instead of
                    // dropping the report.
                    localOneId = OneIdHandler.getInstance(ContextHolder.context).getLocalOneId();
                } catch (Exception e) {
                    // 获取失败时使用空字符串
                }
                socialLoginRequest.unionIdSource = ClickActionHolder.fromValue(localOneId);
                socialLoginRequest.typeSource = ClickActionHolder.fromValue(15000);

                UserLogoutInfo userLogoutInfo = new UserLogoutInfo(beforeLoginInfo);

                // The report runs on a named thread, not the calling thread, with the request and
                // the logout info built from the earlier user.
                Jarvis.newThread("thread-reportUserLogoutInfo", new BackgroundTask(11, socialLoginRequest, userLogoutInfo)).start();
            }
        }
    }
}
