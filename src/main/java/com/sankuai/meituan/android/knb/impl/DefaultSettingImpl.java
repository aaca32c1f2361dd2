/*
 * Supplies fixed settings: debug is off and the web timeout is 25 * 1000, that is 25000.
 */
package com.sankuai.meituan.android.knb.impl;

import com.sankuai.meituan.android.knb.KNBWebManager;

public final class DefaultSettingImpl implements KNBWebManager.ISetting {

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public int getWebTimeout() {
        return 25 * 1000;
    }

}
