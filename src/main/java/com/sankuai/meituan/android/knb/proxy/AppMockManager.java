/*
 * Static mock switch, off at start; its instance is built by the holder class on the first
 * getInstance call, and its sub-resource calls go through OkAppMockInterceptor.
 */
package com.sankuai.meituan.android.knb.proxy;

import meituan.com.squareup.okhttp.q;

public class AppMockManager extends AbsProxyManager {

    private boolean mEnable;

    private AppMockManager() {
        mEnable = false;
    }

    public static class SingletonHolder {
        private static final AppMockManager INSTANCE = new AppMockManager();

        private SingletonHolder() {
        }
    }

    public static AppMockManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean enable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        this.mEnable = enable;
    }

    /**
     * Each call makes a new interceptor that reads enable() on every request, so a toggle applies
     * to the next request.
     */
    @Override
    public q getOkHttpInterceptor() {
        return new OkAppMockInterceptor();
    }
}
