/*
 * Static holders for shared services. ZipUploadTask checks the service fields for null before
 * touching them, while defaults starts as AppInfo(0).
 */
package com.meituan.android.common.metricx;

import com.meituan.crashreporter.DefaultCrashConfig;
import com.meituan.metrics.BabelCollector;
import com.meituan.snare.SnareConfig;

public abstract class MetricxServices {

    public static final AppInfo defaults = new AppInfo(0);

    public static BabelCollector metrics;

    public static DefaultCrashConfig crashReporter;

    public static SnareConfig snareClient;

}
