package com.sankuai.titans.result.util;

import android.content.Context;

import com.meituan.android.privacy.interfaces.MtContentResolver;
import com.meituan.android.privacy.interfaces.Privacy;

/**
 * The content resolver the container reads and writes media through, taken from the privacy layer
 * for the caller's business token.
 */
public class ContentResolverProvider {

    public static MtContentResolver getContentResolver(Context context, String callerId) {
        // Asks the privacy layer on every call; nothing is cached here.
        return Privacy.createContentResolver(context, callerId);
    }
}
