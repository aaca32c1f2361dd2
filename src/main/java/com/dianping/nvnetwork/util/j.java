package com.dianping.nvnetwork.util;

import com.meituan.passport.pojo.User;

/**
 * A login flow's monitor under its short name, built with the flow's page code and its kind (the
 * password flow passes 100 and 8): the request flow hands it the answer (h, untyped), and f gets
 * the logged-in user; subclasses report it.
 */
public class j {
    public final int code;
    public final int kind;

    public j(int code, int kind) {
        this.code = code;
        this.kind = kind;
    }

    public void f(User user) {
    }

    /**
     * Anything that is not a User, including null, is ignored, so f only runs with a user.
     */
    public void h(Object o) {
        if (o instanceof User) {
            f((User) o);
        }
    }
}
