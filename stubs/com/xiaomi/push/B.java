package com.xiaomi.push;

import org.json.JSONArray;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * a JSON array.
 */
public final class B extends JSONArray {
}
