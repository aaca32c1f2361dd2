/*
 * Shared state for the user tasks: static app context and instances, an AccountApi filled in when
 * first needed, and a volatile current user read across threads.
 */
package com.meituan.passport;

import android.content.Context;

import com.meituan.passport.api.AccountApi;
import com.meituan.passport.pojo.User;

public final class UserCenterState {
    public static Context appContext;
    public static UserCenterState instance;
    public static UserCenter userCenterInstance;
    public AccountApi accountApi;
    public volatile User user;
}
