package com.meituan.android.common.metricx.utils;

import android.util.Log;

/**
 * The monitoring SDKs' logger: every call joins its parts into one line under this logger's tag,
 * at the level its name gives. A Throwable among the parts is printed with its stack.
 */
public class MetricxLogger {

    private static final MetricxLogger INSTANCE = new MetricxLogger("Metricx");

    public final String tag;

    public MetricxLogger(String tag) {
        this.tag = tag;
    }

    public static MetricxLogger getInstance() {
        return INSTANCE;
    }

    static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part instanceof Throwable ? Log.getStackTraceString((Throwable) part) : String.valueOf(part));
            }
        }
        return sb.toString();
    }

    private void print(int priority, Object... parts) {
        Log.println(priority, tag, join(parts));
    }

    public void d(Object... parts) {
        print(Log.DEBUG, parts);
    }

    public void debug(Object... parts) {
        print(Log.DEBUG, parts);
    }

    public void i(Object... parts) {
        print(Log.INFO, parts);
    }

    public void info(Object... parts) {
        print(Log.INFO, parts);
    }

    public void infoFormat(String format, Object... args) {
        print(Log.INFO, String.format(format, args));
    }

    public void log(Object... parts) {
        print(Log.INFO, parts);
    }

    public void logArgs(Object... parts) {
        print(Log.INFO, parts);
    }

    public void logFormat(Object... parts) {
        print(Log.INFO, parts);
    }

    public void logWithTag(Object... parts) {
        print(Log.INFO, parts);
    }

    public void logTagged(Object... parts) {
        print(Log.INFO, parts);
    }

    public void warn(Object... parts) {
        print(Log.WARN, parts);
    }

    public void e(Object... parts) {
        print(Log.ERROR, parts);
    }

    public void error(Object... parts) {
        print(Log.ERROR, parts);
    }

    public void logError(Object... parts) {
        print(Log.ERROR, parts);
    }

    public void logThrowable(Object... parts) {
        print(Log.ERROR, parts);
    }

    public void exception(Object... parts) {
        print(Log.ERROR, parts);
    }
}
