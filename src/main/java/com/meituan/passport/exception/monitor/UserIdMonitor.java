/*
 * Subclass of f, built with 8, whose o() returns the current user id as text, read fresh from
 * UserCenter for the held context on every call.
 */
package com.meituan.passport.exception.monitor;

import android.content.Context;

import com.android.meituan.multiprocess.f;
import com.meituan.passport.UserCenter;

public final class UserIdMonitor extends f {
    public final Context context;

    public UserIdMonitor(Context context) {
        super(8);
        this.context = context;
    }

    @Override // com.android.meituan.multiprocess.f
    public final String o() {
        return String.valueOf(UserCenter.getInstance(this.context).getUserId());
    }
}
