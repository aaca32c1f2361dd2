/*
 * A final class that joins StorageScope, PrivacyConfigMarker, PrivacyProviderMarker and
 * PermissionHandlerMarker with its superclass's behaviour. Its only constructor passes the context
 * and flags to that superclass unchanged.
 */
package com.meituan.android.privacy.interfaces.def;

import android.content.Context;

import com.bumptech.glide.g;
import com.meituan.android.privacy.interfaces.PrivacyConfigMarker;
import com.meituan.android.privacy.interfaces.PrivacyProviderMarker;
import com.meituan.android.privacy.interfaces.PermissionHandlerMarker;
import com.meituan.android.privacy.interfaces.StorageScope;

/**
 * 默认隐私接口实现
 */
public final class DefaultPrivacyProvider extends g implements StorageScope,
        PrivacyConfigMarker,
        PrivacyProviderMarker,
        PermissionHandlerMarker {

    public DefaultPrivacyProvider(Context context, int flags) {
        super(context, flags);
    }
}
