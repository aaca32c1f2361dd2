package com.meituan.android.common.locate.util;

/** The options a Pike client is started with: the business id its topics belong to. */
public final class PikeOptions {
    /**
     * Null until set; nothing here checks it.
     */
    public String bizId;
}
