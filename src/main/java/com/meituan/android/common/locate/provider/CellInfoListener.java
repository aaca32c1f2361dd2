/*
 * Receives asynchronous cell-info results from TelephonyManager and only logs them: a marker when
 * the list is null, otherwise the list's text form.
 */
package com.meituan.android.common.locate.provider;

import android.telephony.TelephonyManager;

import java.util.List;

public final class CellInfoListener extends TelephonyManager.CellInfoCallback {
    public final void onCellInfo(List list) {
        if (list == null) {
            com.meituan.android.common.locate.platform.logs.LocateLogger.log(" CellInfoPorvider::requestUpdate::onCellInfo cellinfo = null ");
        } else {
            com.meituan.android.common.locate.platform.logs.LocateLogger.log(" CellInfoPorvider::requestUpdate::onCellInfo cellinfo = " + list.toString());
        }
    }
}
