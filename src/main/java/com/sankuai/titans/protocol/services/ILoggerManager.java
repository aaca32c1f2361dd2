package com.sankuai.titans.protocol.services;

/**
 * Hands out the logger for a name.
 */
public interface ILoggerManager {
    /**
     * name picks the logger; the tag is separate and given on every call.
     */
    ILogger getInstance(String name);
}
