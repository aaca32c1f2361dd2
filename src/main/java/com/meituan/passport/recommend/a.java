package com.meituan.passport.recommend;

import com.meituan.passport.UserCenter;

import rx.functions.Func1;

/**
 * The filter a waiting login puts on the passport's login events: it settles on a login or a
 * cancel, and lets updates pass by (the filter EventStreamEncoder.call applies).
 */
public final class a implements Func1<UserCenter.LoginEvent, Boolean> {
    @Override
    public Boolean call(UserCenter.LoginEvent loginEvent) {
        return loginEvent.type == UserCenter.LoginEventType.login || loginEvent.type == UserCenter.LoginEventType.cancel;
    }
}
