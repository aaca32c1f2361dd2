package com.meituan.android.common.unionid.oneid.log;

import com.sankuai.meituan.retrofit2.Callback;

/**
 * Hears how a request ended: its response, or the failure.
 */
public interface RequestCallback<T> extends Callback<T> {
}
