package com.meituan.android.common.unionid.oneid.appid;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;

import com.meituan.android.common.unionid.oneid.oaid.OaidResult;

/**
 * A vendor's way of reading the device's OAID, picked by AppIdFactory.fromBrand.
 */
public abstract class AppIdResult {
    public abstract boolean isSupported(Context context);

    public abstract OaidResult fetchOaid(Context context);

    /** The app's shared settings in CIPStorage, under the name of its default preferences file. */
    public static CIPStorageCenter getStorageCenter(Context context) {
        // The name is the package name plus "_preferences", for example
        // "com.example.app_preferences".
        return CIPStorageCenter.instance(context, context.getPackageName() + "_preferences");
    }
}
