package com.meituan.passport;

import android.os.Bundle;

/**
 * The verification confirm the factory makes for the SMS-like types (getConfirmByType: 1, 71, 103,
 * 130, 163) under its short name (u): the type's step (a_3) and the bundle it passes on (b_3);
 * c is the class's shared marker the factory touches first.
 */
public final class u implements com.meituan.android.yoda.action.a {
    /**
     * Final and shared, so every factory call touches this same object.
     */
    public static final Object c = new Object();

    public Object a_3;
    public Bundle b_3;
}
