package com.dianping.titans.js;

import org.json.JSONObject;

/**
 * A page host that takes the messages its page posts to it.
 */
public interface KNBJsHost extends JsHost {
    /**
     * Called with each message the page posts; type tells the kinds apart.
     */
    void onMessageReceive(String type, JSONObject data);
}
