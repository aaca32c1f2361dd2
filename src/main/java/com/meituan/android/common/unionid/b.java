package com.meituan.android.common.unionid;

/** The verification step of type 2147483646 under its short name (b), as the confirm factory (getConfirmByType) makes it. */
public final class b {
}
