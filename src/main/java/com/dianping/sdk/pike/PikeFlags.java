/*
 * Process-wide atomic flag telling any thread whether pike has been initialized.
 */
package com.dianping.sdk.pike;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PikeFlags {
    public static final AtomicBoolean initialized = new AtomicBoolean(false); // pike 是否初始化
}
