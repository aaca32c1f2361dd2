/*
 * One step of a pre-scan check chain; true continues.
 */
package com.android.scancenter.scan.chain;

/**
 * 蓝牙扫描检查
 */
public interface ScanCheck {
    boolean check(final com.bumptech.glide.load.engine.cache.c chain);
}
