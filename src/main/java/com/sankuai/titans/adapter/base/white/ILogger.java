package com.sankuai.titans.adapter.base.white;

import java.util.Map;

/**
 * Where the white screen checker writes its log lines and reports its results.
 */
public interface ILogger {
    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg, Throwable throwable);

    /**
     * Reports a numeric result with its tags, apart from the log lines.
     */
    void report(String tag, double value, Map<String, Object> tags);
}
