package com.meituan.android.common.locate.track;

/** The verification step of type 2147483644 under its short name (b), as the confirm factory (getConfirmByType) makes it. */
public final class b {
}
