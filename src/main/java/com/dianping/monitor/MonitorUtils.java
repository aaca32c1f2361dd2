package com.dianping.monitor;

import java.util.regex.Pattern;

/**
 * Checks the metric monitor runs on what it sends: whether a tag key or value carries personal
 * data (a mobile number, an ID card number or an e-mail address), and the end of each report.
 */
public final class MonitorUtils {
    /**
     * Matches 11 digits starting with 1 then 3 to 9, 17 digits plus a digit or X, or an address
     * with @ and a dot. The lookarounds keep digit matches from sitting inside longer digit runs.
     */
    private static final Pattern SENSITIVE = Pattern.compile(
            "(?<!\\d)1[3-9]\\d{9}(?!\\d)|(?<!\\d)\\d{17}[\\dXx](?!\\d)|[\\w.+-]+@[\\w-]+\\.[\\w.]+");

    /** When the last metric report finished, in ms; 0 before the first. */
    public static volatile long lastReportFinished;

    private MonitorUtils() {
    }

    /** Whether text holds personal data; where names the checked part ("metric_key", "metric_val"). */
    public static boolean isSensitive(String text, String where) {
        // Uses find(), so personal data anywhere in the text counts. A null text counts as clean.
        if (text == null || !SENSITIVE.matcher(text).find()) {
            return false;
        }
        android.util.Log.w("MonitorUtils", "sensitive data in " + where + ", item dropped");
        return true;
    }

    public static void onReportFinished() {
        // Wall-clock time, so it moves if the device clock is changed.
        lastReportFinished = System.currentTimeMillis();
    }
}
