/*
 * A callback that receives a fetched OAID along with its flags and where it came from.
 */
package com.meituan.android.common.unionid.oneid.oaid;

public interface OaidResultListener extends OaidCallback {
    void onSuccuss(boolean settingLimit, String oaId, boolean complete, OaidSource source);
}
