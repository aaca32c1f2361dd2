package com.meituan.passport.api;

import com.meituan.passport.pojo.User;

/**
 * Told when a login puts another account in place of the one logged in before (beforeLoginInfo,
 * null when none was).
 */
public interface ReportExChangeLoginProvider {
    /**
     * beforeLoginInfo may be null; afterLoginInfo is the account now logged in.
     */
    void reportExChangeableUserLogin(User beforeLoginInfo, User afterLoginInfo);
}
