/*
 * Holds one shared static E instance, created once when the class is initialized.
 */
package com.meituan.android.privacy.interfaces.def.netfilter;

import com.xiaomi.push.E;

public abstract class NetfilterConstants {
    public static final E constantE = new E(7);
}
