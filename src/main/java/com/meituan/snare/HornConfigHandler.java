package com.meituan.snare;

/**
 * Registers the crash callbacks with Snare, so each is told of the crashes it catches.
 */
public final class HornConfigHandler {
    public static final HornConfigHandler INSTANCE = new HornConfigHandler();

    private HornConfigHandler() {
    }

    public void addCallback(CrashCallback callback) {
        Snare.INSTANCE.addListener(callback);
    }
}
