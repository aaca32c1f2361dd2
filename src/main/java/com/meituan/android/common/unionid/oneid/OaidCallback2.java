/*
 * Implements OaidResultListener so it can be given wherever an OAID lookup reports its outcome:
 * success with an enable flag, id and HMS flag, optionally its source, or failure text.
 */
package com.meituan.android.common.unionid.oneid;

import com.meituan.android.common.unionid.oneid.oaid.OaidResultListener;
import com.meituan.android.common.unionid.oneid.oaid.OaidSource;

public final class OaidCallback2 implements OaidResultListener {
    @Override
    public final void onSuccuss(boolean isEnable, String oaid, boolean isHms) {
    }

    @Override
    public final void onSuccuss(boolean isEnable, String oaid, boolean isHms, OaidSource source) {
    }

    @Override
    public final void onFail(String errInfo) {
    }
}
