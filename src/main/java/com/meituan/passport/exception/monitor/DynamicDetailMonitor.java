/*
 * Extends j so that f(User) runs the inherited f first, then passes the business name, the
 * dynamic_detail tag and signup or login, chosen by the signup field, to sniffer j.A.
 */
package com.meituan.passport.exception.monitor;

import com.dianping.nvnetwork.util.j;
import com.meituan.passport.pojo.User;

public final class DynamicDetailMonitor extends j {
    public boolean signup;

    public DynamicDetailMonitor(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void f(User user) {
        super.f(user);
        ExceptionMonitor monitor = ExceptionMonitor.getInstance();
        String str = this.signup ? "signup" : "login";
        monitor.getClass();
        com.meituan.android.common.sniffer.j.A(ExceptionMonitor.getBusiness(), "dynamic_detail", str, "", "");
    }

    @Override
    public final void h(Object o) {
        // Any argument that is not a User throws ClassCastException before f runs.
        f((User) o);
    }
}
