package com.meituan.android.common.unionid.oneid.network;

import meituan.okhttp3.r;

/**
 * The network handler the unionid store hands out as its q.
 */
public final class OneIdNetworkHandler implements r {
}
