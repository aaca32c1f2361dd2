package com.meituan.android.cipstorage;

/** The verification step of type 106 under its short name (b), as the confirm factory (getConfirmByType) makes it. */
public final class b {
}
