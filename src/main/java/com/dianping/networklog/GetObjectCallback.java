package com.dianping.networklog;

/**
 * Reads a kept object back by its key.
 */
public interface GetObjectCallback {
    /**
     * With defaultGetCallback, null when nothing is kept under the key.
     */
    Object get(String key);
}
