/*
 * Request packet sent under command 23 with the business tag "pike_biz_id_logout", carrying the
 * bizId to log out; on failure onError hands P.B the tag "SendBean" and a message naming
 * requestId, bizId and the error code.
 */
package com.dianping.sdk.pike.packet;

import androidx.media3.common.O;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

public final class LogoutPacket extends RequestPacket {

    public String bizId;

    @Override
    public final int getCommand() {
        return 23;
    }

    @Override
    public final String getBizTag() {
        return "pike_biz_id_logout";
    }

    @Override
    public final void onError(int i) {
        P.B("SendBean", O.m("logout bizId failed, requestId: ", this.requestId, ", bizId: ", this.bizId, ", errCode: ") + i + ".");
    }
}
