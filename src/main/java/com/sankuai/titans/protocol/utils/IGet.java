package com.sankuai.titans.protocol.utils;

/**
 * Makes a value on demand.
 */
public interface IGet<T> {
    /**
     * Called on demand; nothing here caches the result.
     */
    T get();
}
