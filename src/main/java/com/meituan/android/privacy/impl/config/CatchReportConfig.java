/*
 * Holds the shared report limit: one fixed name, at most two reports, and a thread-safe counter.
 */
package com.meituan.android.privacy.impl.config;

import java.util.concurrent.atomic.AtomicInteger;

public final class CatchReportConfig {
  public final String name;
  public final int maxReports;
  public final AtomicInteger reportCount = new AtomicInteger(0);

  public CatchReportConfig() {
    name = "ScheduleRunnable";
    maxReports = 2;
  }
}
