/*
 * No-op ILogger, which CheckerStrategy.getLoggerInstance returns unless a subclass overrides it;
 * every call discards its input.
 */
package com.sankuai.titans.adapter.base.white;

import java.util.Map;
import java.util.Objects;

/**
 * 默认一个空实现
 */
public class DefaultLogger implements ILogger {
    @Override
    public void debug(String tag, String msg) {
    }

    @Override
    public void error(String tag, String msg, Throwable throwable) {
    }

    @Override
    public void info(String tag, String msg) {
    }

    @Override
    public void report(String tag, double value, Map<String, Object> tags) {
        // The string produced from the tags is discarded, so report has no visible effect.
        Objects.toString(tags);
    }

    @Override
    public void warn(String tag, String msg) {
    }
}
