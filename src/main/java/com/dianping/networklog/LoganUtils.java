/*
 * Shared helpers: per-process preference files, kilobyte rounding, the start of the current day,
 * the cached app version, the major version, and one date format per thread.
 */
package com.dianping.networklog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.meituan.android.time.SntpClock;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class LoganUtils {
    public static final ThreadLocal dateFormatHolder = new ThreadLocal();
    public static String versionName;

    /**
     * In any process other than main, the file name is replaced by the helper's result for the
     * name, "." and the process name.
     */
    public static SharedPreferences getLoganPrefs(Context context, String fileName) {
        String processName = LoganStorageUtils.getProcessName(context);
        if (!TextUtils.isEmpty(processName) && !"main".equals(processName)) {
            fileName = androidx.compose.foundation.text.selection.y.h(fileName, ".", processName);
        }
        return context.getSharedPreferences(fileName, android.content.Context.MODE_PRIVATE);
    }

    public static double bytesToKb(long value) {
        // Rounds half up to two places: 1000 bytes gives 0.9765625, returned as 0.98.
        BigDecimal big = BigDecimal.valueOf(value / 1024.0d);
        big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
        return big.doubleValue();
    }

    /**
     * Formatting to yyyy-MM-dd and parsing back drops the time of day, giving local midnight of
     * the synced clock's date; any failure returns 0.
     */
    public static long currentDayMillis() {
        long currentTime = SntpClock.currentTimeMillis();
        DateFormat dateFormat = LoganUtils.getDateFormat();
        try {
            String dateString = dateFormat.format(new Date(currentTime));
            Date date = dateFormat.parse(dateString);
            return date.getTime();
        } catch (Exception e) {

        }
        return 0;
    }

    public static synchronized String getAppVersion(Context context) {
        // An empty cache triggers a lookup, and a failed lookup leaves it empty so the next call
        // retries; null becomes the empty string.
        if (TextUtils.isEmpty(versionName)) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = info.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (versionName == null) {
            versionName = "";
        }
        return versionName;
    }

    /**
     * Keeps the text before the first dot: "12.3.4" gives "12", a version without a dot is
     * returned unchanged, and null gives the empty string.
     */
    public static String getMajorVersion(String version) {
        if (version == null) {
            return "";
        }
        int index = version.indexOf('.');
        if (index >= 0) {
            version = version.substring(0, index);
        }
        return version;
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
     */
    public static DateFormat getDateFormat() {
        DateFormat df = (DateFormat) dateFormatHolder.get();
        if (df == null) {
            df = new SimpleDateFormat("yyyy-MM-dd");
            dateFormatHolder.set(df);
        }
        return df;
    }
}
