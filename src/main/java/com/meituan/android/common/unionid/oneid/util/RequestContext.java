package com.meituan.android.common.unionid.oneid.util;

import android.content.Context;
import android.os.Build;

/**
 * A request of the one id tasks, made for one context; prepare fills in the device facts just
 * before the request goes out.
 */
public class RequestContext extends RequestBean {
    public final Context context;

    public RequestContext(Context context) {
        this.context = context;
    }

    /**
     * Overwrites the four fields on each call. osVersion is the API level as text, e.g. "30", not
     * the release name.
     */
    public void prepare(Context context) {
        brand = AppUtil.getBrand(context);
        manufacturer = AppUtil.getManufacture(context);
        model = Build.MODEL;
        osVersion = String.valueOf(Build.VERSION.SDK_INT);
    }
}
