package com.dianping.sharkpush;

public interface PushCallback {

    /**
     * If received full push message from server, then will call this method to deliver
     * the message content.
     */
    void onMessage(String command, byte[] message);

    void onError(int code, String command, String message);
}
