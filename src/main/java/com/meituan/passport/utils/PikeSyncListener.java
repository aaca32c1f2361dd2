/*
 * Logs the outcome of a Pike sync through the passport logger: the error message on failure, the
 * response on success.
 */
package com.meituan.passport.utils;

import com.dianping.sdk.pike.PikeCallback;

public final class PikeSyncListener implements PikeCallback {
    @Override
    public final void onFailed(int i, String str) {
        LoginUtils.logPassport("initPike#beginSync.onFailed", ",errorMessage:", str);
    }

    @Override
    public final void onSuccess(String str) {
        LoginUtils.logPassport("initPike#beginSync.onSuccess", ",response:", str);
    }
}
