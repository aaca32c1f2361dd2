/*
 * Verification result with a status, a loosely typed data map and an error object.
 */
package com.meituan.passport.pojo;

import java.io.Serializable;
import java.util.Map;

public class YodaResult extends BaseResult {

    public int status;

    public Map<String, Object> data;

    public YodaError error;

    /**
     * Returns null when data is null or the key is absent. The cast is unchecked, so a wrong T
     * fails with ClassCastException at the caller's assignment, not here.
     */
    public <T> T getValue(String key) {
        if (data != null) {
            return (T) data.get(key);
        }
        return null;
    }
}
