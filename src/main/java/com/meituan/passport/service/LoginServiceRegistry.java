package com.meituan.passport.service;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The login types that have a login service: a() is the one registry, b adds a type.
 */
public final class LoginServiceRegistry {
    private static final LoginServiceRegistry INSTANCE = new LoginServiceRegistry();

    /**
     * A copy-on-write set: it can be read while types are added, and a type added twice is kept
     * once.
     */
    public final Set<String> loginTypes = new CopyOnWriteArraySet<>();

    public static LoginServiceRegistry a() {
        return INSTANCE;
    }

    public void b(String loginType) {
        loginTypes.add(loginType);
    }
}
