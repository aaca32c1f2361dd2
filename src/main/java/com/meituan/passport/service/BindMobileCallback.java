/*
 * Supplies the two functions the bind-mobile flow hands to ConfigObservableUtils.combineConfigs.
 * The two-argument call sends bindmobilelogin through the account API with the owner task's
 * BindPhoneRequest params, the fixed values 1 and 0, and its two strings. The one-argument call
 * stores its integer as the request's "confirm" value, then builds a fresh combined observable.
 */
package com.meituan.passport.service;

import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.pojo.request.BindPhoneRequest;
import com.meituan.passport.utils.ConfigObservableUtils;
import com.meituan.passport.utils.LoginUtils;

import rx.functions.Func1;
import rx.functions.Func2;

public final class BindMobileCallback implements Func2, Func1 {
    public final BindMobileTask owner;

    public BindMobileCallback(BindMobileTask bindMobileTask) {
        this.owner = bindMobileTask;
    }

    @Override
    public Object call(Object o, Object o1) {
        String first = (String) o;
        String second = (String) o1;
        BindMobileTask bindMobileTask = this.owner;
        return LoginUtils.createAccountApi()
                .bindmobilelogin(((BindPhoneRequest) bindMobileTask.request).buildParams(), 1, 0, first, second);
    }

    @Override
    public Object call(Object o) {
        Integer num = (Integer) o;
        BindMobileTask bindMobileTask = this.owner;
        ((BindPhoneRequest) bindMobileTask.request).b("confirm", ClickActionHolder.fromValue(Integer.toString(num.intValue())));
        return ConfigObservableUtils.combineConfigs(new androidx.media3.exoplayer.analytics.b(6, bindMobileTask, num));
    }
}
