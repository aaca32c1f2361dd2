/*
 * Base for outgoing requests: it carries requestId and requires a business tag plus an onError
 * handler that takes an error code.
 */
package com.dianping.sdk.pike.packet;

public abstract class RequestPacket extends BasePacket {
    public String requestId;

    public abstract String getBizTag();

    public abstract void onError(int i);
}
