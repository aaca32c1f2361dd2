package com.meituan.passport.outer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the outer login pages' listeners when a user has logged in.
 */
public final class OuterLoginHelper {
    private static final OuterLoginHelper INSTANCE = new OuterLoginHelper();
    /**
     * Copy-on-write, so listeners can be added or removed while onLogin iterates over them.
     */
    public final CopyOnWriteArrayList<Runnable> loginListeners = new CopyOnWriteArrayList<>();

    public static OuterLoginHelper getInstance() {
        return INSTANCE;
    }

    public void onLogin() {
        // Listeners run in the order they were added, on the caller's thread; one that throws
        // stops the rest.
        for (Runnable listener : loginListeners) {
            listener.run();
        }
    }
}
