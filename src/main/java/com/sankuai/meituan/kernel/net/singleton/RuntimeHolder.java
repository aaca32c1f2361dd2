/*
 * Creates one shared Q from the application and the network config on first access; the monitor
 * interceptors receive it.
 */
package com.sankuai.meituan.kernel.net.singleton;

import androidx.compose.runtime.Q;

import com.meituan.android.common.kitefly.KiteflyUtils;

/**
 * Singleton holder of Runtime.
 */
public abstract class RuntimeHolder {
    public static final Q runtime = new Q(KiteflyUtils.application, KiteflyUtils.getNetConfig());
}
