package com.sankuai.meituan.retrofit2;

/**
 * Which response urls RetrofitCall hands on unwrapped: those with no url to record.
 */
public final class TunnelLogFilter {
    public static boolean matches(String url) {
        return url == null || url.isEmpty();
    }
}
