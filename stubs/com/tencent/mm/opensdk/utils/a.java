package com.tencent.mm.opensdk.utils;

import android.net.Uri;

/**
 * Stand-in for a minified class of the WeChat open SDK (not served), written from its shared
 * preferences reader and editor (openapi.b, openapi.a): a is the content uri of the WeChat app's
 * shared-preference provider, whose rows hold key, type and value columns. The authority is a
 * made-up one: no such provider is installed here, so queries find nothing.
 */
public final class a {
    public static final Uri a = Uri.parse("content://wechat.sharedpref.standin/values");

    private a() {
    }
}
