/*
 * Base for tasks run through run(), which calls the subclass's runTask and catches any Throwable,
 * printing it every time. One static counter is shared by all instances. Only the first maxReports
 * failures in the process (two, from CatchReportConfig) also go to Logan and Babel, always under
 * the same configured name.
 */
package com.meituan.android.privacy.impl.config;

import com.dianping.networklog.Logan;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

/**
 * Runs the task and catches anything it throws; the first few failures are reported.
 */
public abstract class SafeRunnable implements Runnable {

  public static final CatchReportConfig reportConfig = new CatchReportConfig();

  /**
   * Different subclasses have specific actions.
   */
  public abstract void runTask();

  @Override
  public final void run() {
    try {
      runTask();
    } catch (final Throwable e) {
      final CatchReportConfig config = reportConfig;
      e.printStackTrace();
      // addAndGet returns the new count, so failures 1 and 2 are reported. The third gives 3 > 2
      // and is only printed.
      if (config.reportCount.addAndGet(1) <= config.maxReports) {
        final StringWriter stringWriter = new StringWriter();
        // String.valueOf writes "null" when the throwable has no message, and the stack trace text
        // follows it.
        stringWriter.write(String.valueOf(e.getMessage()));
        e.printStackTrace(new PrintWriter(stringWriter));
        final String message = stringWriter.toString();
        final String name = config.name;
        Logan.w("Privacy-CatchException: (" + name + ") " + message, 3);
        final HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("stacktrace", message);
        Babel.logMessage(new Log.Builder("")
                .generalChannelStatus(true)
                .tag("privacy-catch-exception")
                .optional(map)
                .build());
      }
    }
  }

}
