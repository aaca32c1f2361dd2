/*
 * Runnable whose work depends on a type code: type 0 checks how long ago the token was last
 * updated and, at 30 days or more, reports that and posts a type-1 task to the main thread; type 1
 * makes sure an AccountApi exists and starts a background thread to refresh the token; any other
 * type hands the current user to PassportConfig. All tasks share one UserCenterState and read its
 * static appContext.
 */
package com.meituan.passport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.metrics.exitinfo.BackgroundTask;
import com.meituan.passport.api.AccountApiFactory;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.request.RequestParams;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.sankuai.android.jarvis.Jarvis;

public final class UserInitTask implements Runnable {
    public final int type;
    public final UserCenterState userCenter;

    public UserInitTask(UserCenterState userCenterState, int i) {
        this.type = i;
        this.userCenter = userCenterState;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                UserCenterState userCenterState = this.userCenter;
                long currentTimeMillis = System.currentTimeMillis();
                Context context = UserCenterState.appContext;
                CIPStorageCenter storageCenter = org.koin.core.instance.c.C(context);
                // Defaults to now, so when no storage is available the age is about zero and no
                // refresh is triggered.
                long lastUpdateTime = System.currentTimeMillis();
                if (storageCenter != null) {
                    // A missing key yields 0, which makes the age huge and forces the refresh
                    // branch.
                    lastUpdateTime = storageCenter.getLong("KEY_PASSPORT_LAST_UPDATE_TIME", 0L);
                    LoginUtils.logPassport("SSOSharePrefrenceHelper.getLastUpdateTime",
                            "getLastUpdateTime, lastUpdateTime: ", String.valueOf(lastUpdateTime));
                }
                // Refresh the token when it has not been updated for 30 days or more
                if (currentTimeMillis - lastUpdateTime >= 2592000000L) {
                    LoginUtils.logPassport("UserCenterImpl.userInit", "token hasn't been updated for more than 30 days", "needs updating");
                    PassportReporter.getInstance();
                    Context context2 = UserCenterState.appContext;
                    // Reported with 1 in this refresh branch and with 2 in the branch below.
                    PassportReporter.reportTokenState(1, context2);
                    // Posted to the main looper, so the type-1 work starts on the main thread even
                    // when this case runs elsewhere.
                    new Handler(Looper.getMainLooper()).post(new UserInitTask(userCenterState, 1));
                } else {
                    PassportReporter.getInstance();
                    Context context3 = UserCenterState.appContext;
                    PassportReporter.reportTokenState(2, context3);
                    LoginUtils.logPassport("UserCenterImpl.userInit", "token's updated for less than 30 days", "needs no updating");
                }
                break;
            case 1:
                UserCenterState userCenterState2 = this.userCenter;
                // If creating the API throws, the refresh is skipped without any log.
                if (needInitPassportApi()) {
                    LoginUtils.logPassport("UserCenterImpl.refreshToken", "", "");
                    RequestParams requestParams = new RequestParams();
                    // The refresh itself runs on a separate named thread, off the main thread that
                    // runs this case.
                    Jarvis.newThread("thread-refreshToken", new BackgroundTask(7, userCenterState2, requestParams, false))
                            .start();
                    break;
                } else {
                    return;
                }
            default:
                PassportConfig config = PassportConfig.getInstance();
                UserCenterState userCenterState4 = this.userCenter;
                // Reads the volatile user once, at the moment the task runs.
                config.onUserUpdated(userCenterState4.user);
                break;
        }
    }

    /**
     * Creates the AccountApi only when absent, so later calls reuse it; returns false only when an
     * exception is raised here.
     */
    private boolean needInitPassportApi() {
        try {
            UserCenterState userCenterState = this.userCenter;
            if (userCenterState.accountApi == null) {
                userCenterState.accountApi = AccountApiFactory.getInstance().create();
            }
            // getClass throws if getInstance returns null, which this method then reports as
            // false.
            PluginManager.getInstance().getClass();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
