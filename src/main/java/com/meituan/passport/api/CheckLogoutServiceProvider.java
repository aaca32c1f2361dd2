package com.meituan.passport.api;

import com.meituan.passport.pojo.LogoutInfo;

/** Asks the passport server whether a logout may go ahead; the callback gets its LogoutResult. */
public interface CheckLogoutServiceProvider {
    /**
     * The answer arrives later through the callback, not as a return value.
     */
    void canLogoutAsync(String retryPrefix, LogoutInfo logoutInfo, ICallbackBase callback);
}
