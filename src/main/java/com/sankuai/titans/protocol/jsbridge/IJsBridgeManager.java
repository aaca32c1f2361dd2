package com.sankuai.titans.protocol.jsbridge;

/**
 * Checks which JS bridge calls a page may make.
 */
public interface IJsBridgeManager {
}
