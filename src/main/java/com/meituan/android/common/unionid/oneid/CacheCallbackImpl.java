/*
 * Passes a value handed to call to one of two private handlers, chosen by the type fixed at
 * construction: type 0 goes to handleValue, and any other type goes to handleResult.
 */
package com.meituan.android.common.unionid.oneid;

public final class CacheCallbackImpl implements com.meituan.android.common.unionid.oneid.cache.CacheCallback {

    public final int type;

    public CacheCallbackImpl(int type) {
        this.type = type;
    }

    private void handleResult(String oaid) {

    }

    private void handleValue(String oaid) {

    }

    @Override
    public final void call(String oaid) {
        switch (type) {
            case 0:
                handleValue(oaid);
                break;
            default:
                handleResult(oaid);
                break;
        }
    }
}
