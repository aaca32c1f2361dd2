/*
 * ConfigurableHandler variant whose action name is always empty and whose error code is always
 * -65, whatever the mode, so the base lookups and the mode-4 sync names are bypassed.
 */
package com.dianping.sdk.pike.handler;

import com.dianping.sdk.pike.packet.RequestPacket;
import com.dianping.sdk.pike.service.PikeClient;
import com.dianping.sdk.pike.service.PikeRequest;
import com.meituan.android.common.unionid.oneid.log.Logger;

public final class DefaultHandler extends ConfigurableHandler {

    @Override
    public final int getErrorCode(final PikeRequest pikeRequest) {
        RequestPacket packet = pikeRequest.packet;
        return -65;
    }

    @Override
    public final String getActionName(final PikeRequest session) {
        RequestPacket packet = session.packet;
        return "";
    }

    public DefaultHandler(PikeClient client, Class<?> responseClass, Logger logger, int mode) {
        super(client, responseClass, logger, mode);
    }
}
