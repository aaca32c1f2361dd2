/*
 * Answers the script's ready call. When the page URL is non-empty and not on the access whitelist,
 * and the strategy is a JsHandlerVerifyImpl, it first requests bridge access. Every path ends in a
 * plain callback, whether access is granted, fails or is skipped.
 */
package com.dianping.titans.js.jshandler;

import android.text.TextUtils;

import com.dianping.titans.bridge.BridgeConfigManager;

import java.util.List;

public class ReadyJsHandler extends BaseJsHandler {

    @Override
    public void exec() {
        String url = jsHost().getUrl();
        if (TextUtils.isEmpty(url)) {
            jsCallback();
            return;
        }
        if (BridgeConfigManager.isAccessWhite(url)) {
            jsCallback();
            return;
        }
        JsHandlerVerifyStrategy strategy = jsHandlerVerifyStrategy;
        // The request is made for its side effect only; the allowed list is not read here.
        if (strategy instanceof JsHandlerVerifyImpl) {
            ((JsHandlerVerifyImpl) strategy).requestBridgeAccess(jsHost(), url, new JsHandlerVerifyImpl.BridgeAccessCallback() {
                @Override
                public void onGetBridge(List<String> allowed) {
                    jsCallback();
                }

                @Override
                public void onFailed() {
                    jsCallback();
                }
            });
        } else {
            jsCallback();
        }
    }

    @Override
    public int jsHandlerType() {
        return 1;
    }
}
