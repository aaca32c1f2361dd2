package com.xiaomi.push;

import org.json.JSONObject;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * a JSON object; a() is its size as text.
 */
public final class C extends JSONObject {
    public int a() {
        return toString().length();
    }
}
