package com.meituan.android.common.horn.extra.sharkpush;

/**
 * What receives Horn's configuration pushes over the shark push channel; an extra provider hands
 * one to Horn.
 */
public interface SharkPushHandler {
}
