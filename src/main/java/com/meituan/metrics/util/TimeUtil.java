package com.meituan.metrics.util;

import android.os.SystemClock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Clock and date helpers of the metrics SDK. Days are local days, written yyyy-MM-dd.
 */
public final class TimeUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String TIME_STAMP = "yyyy-MM-dd HH:mm:ss.SSS";

    private TimeUtil() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Wall-clock time as the reports carry it: the network-corrected clock. */
    public static long currentTimeMillisSNTP() {
        // The reports' time comes from here, not from currentTimeMillis.
        return com.meituan.android.time.SntpClock.currentTimeMillis();
    }

    public static long elapsedTimeMillis() {
        // Time since boot, sleep included, and unaffected by clock changes, so use it for
        // durations.
        return SystemClock.elapsedRealtime();
    }

    public static String currentSysDate() {
        // A new SimpleDateFormat on each call, since the class is not thread-safe. Locale.US keeps
        // the digits ASCII.
        return new SimpleDateFormat(DATE, Locale.US).format(new Date());
    }

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date(millis));
    }

    public static String formatTimeStamp(long millis) {
        return new SimpleDateFormat(TIME_STAMP, Locale.US).format(new Date(millis));
    }

    /**
     * Midnight of today in the device's time zone.
     */
    public static long getDayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The days from start to end, both included, in order; empty when either can't be read. */
    public static List<String> getDatesBetween(String start, String end) {
        List<String> dates = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.US);
        try {
            Calendar day = Calendar.getInstance();
            // Both dates are parsed before the loop, so a failure gives an empty list, never a
            // partial one.
            day.setTime(format.parse(start));
            Date last = format.parse(end);
            // Both ends are included. A start one day before end gives two entries, and a start
            // after end gives none.
            while (!day.getTime().after(last)) {
                dates.add(format.format(day.getTime()));
                // Adding to DAY_OF_MONTH rolls over month and year ends.
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException | NullPointerException e) {
            return dates;
        }
        return dates;
    }
}
