package com.sankuai.titans.protocol.services;

/**
 * A named container logger.
 */
public interface ILogger {
    void info(String tag, String message);

    void warn(String tag, String message);

    /**
     * The exception is passed along with the message for context.
     */
    void error(String tag, String message, Exception e);
}
