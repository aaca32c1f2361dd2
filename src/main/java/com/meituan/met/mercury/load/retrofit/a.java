package com.meituan.met.mercury.load.retrofit;

/** The play icon of the video player's controls, built once (compose.PlayerControlLambda). */
public final class a {
    /**
     * Null until assigned elsewhere; nothing in this class sets it.
     */
    public static androidx.compose.ui.graphics.vector.f b_3;

    /**
     * No instances; the class only holds the static field.
     */
    private a() {
    }
}
