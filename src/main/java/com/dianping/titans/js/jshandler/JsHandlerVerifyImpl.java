package com.dianping.titans.js.jshandler;

import com.dianping.titans.js.JsHost;

import java.util.List;

/**
 * A strategy that asks, for a page address, which bridge methods the page may call.
 */
public abstract class JsHandlerVerifyImpl implements JsHandlerVerifyStrategy {

    public interface BridgeAccessCallback {
        void onGetBridge(List<String> allowed);

        void onFailed();
    }

    /**
     * Answers through the callback, onGetBridge with the allowed method names or onFailed, so
     * implementations may reply later.
     */
    public abstract void requestBridgeAccess(JsHost host, String url, BridgeAccessCallback callback);
}
