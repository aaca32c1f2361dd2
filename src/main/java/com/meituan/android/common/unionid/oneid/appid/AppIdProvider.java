/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.meituan.android.common.unionid.oneid.appid;

public interface AppIdProvider {
}
