package com.meituan.passport;

import android.os.Bundle;

/**
 * The verification confirm the factory makes for the other types (getConfirmByType) under its
 * short name (P): the type's step (a) and the bundle it passes on (b, null for most types).
 */
public final class P implements com.meituan.android.yoda.action.a {
    /**
     * Kept as Object, so this class fixes no type for the step.
     */
    public final Object a;
    public final Bundle b;

    /**
     * No check is made on either value; the bundle may be null.
     */
    public P(Object step, Bundle bundle) {
        this.a = step;
        this.b = bundle;
    }
}
