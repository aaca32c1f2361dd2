/*
 * Exposes a static getInstance accessor that takes an Android Context.
 */
package com.dianping.titans.service;

import android.content.Context;

public class ServiceWorkerManager {
    public static ServiceWorkerManager getInstance(Context context) {
        return null;
    }
}
