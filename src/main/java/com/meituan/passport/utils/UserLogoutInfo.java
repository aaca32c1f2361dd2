package com.meituan.passport.utils;

import com.meituan.passport.api.ICallbackBase;
import com.meituan.passport.pojo.ResetTokenData;
import com.meituan.passport.pojo.User;

/**
 * The account a switch of accounts logged out, told how the report of its logout went (the
 * server's answer to reportLogoutInfo, or the failure); both are logged.
 */
public final class UserLogoutInfo implements ICallbackBase<ResetTokenData> {
    public final User user;

    /**
     * Must not be null; both callbacks read its id.
     */
    public UserLogoutInfo(User user) {
        this.user = user;
    }

    @Override
    public void onSuccess(ResetTokenData result) {
        // A null result is logged with an empty code.
        LoginUtils.logPassport("UserLogoutInfo.onSuccess", "userId: " + user.id, "code: " + (result == null ? "" : result.code));
    }

    @Override
    public void onFailed(Throwable error) {
        LoginUtils.logPassport("UserLogoutInfo.onFailed", "userId: " + user.id, String.valueOf(error));
    }
}
