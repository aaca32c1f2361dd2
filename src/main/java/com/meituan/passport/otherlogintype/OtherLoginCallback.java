package com.meituan.passport.otherlogintype;

/** The callback the kernel's start-up gives its HTTP DNS service (HornCache.callback); nothing calls it yet. */
public final class OtherLoginCallback {
}
