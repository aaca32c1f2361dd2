/*
 * Logs white-screen messages twice: through the default logger and, when a service manager was
 * given, through a service logger obtained under the name WhiteScreenPlugin. report also turns the
 * checker's start and finish maps into statistics records. White results go to a separate report
 * call from all other results.
 */
package com.sankuai.titans.adapter.base.observers.white;

import android.text.TextUtils;

import com.sankuai.titans.adapter.base.white.DefaultLogger;
import com.sankuai.titans.protocol.services.ILogger;
import com.sankuai.titans.protocol.services.IServiceManager;

import java.util.Map;

public class TitansLogger extends DefaultLogger {
    /**
     * Stays null when the constructor got no service manager; each method then writes only to the
     * default logger.
     */
    ILogger logger;

    public TitansLogger(IServiceManager iServiceManager) {
        if (iServiceManager != null) {
            // Looked up once here and reused for every later call.
            this.logger = iServiceManager.getLoggerManager().getInstance("WhiteScreenPlugin");
        }
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        super.error(tag, message, throwable);
        ILogger iLogger = this.logger;
        if (iLogger != null) {
            // The service logger takes an Exception, so any other Throwable, including a null one,
            // is wrapped as the cause of a new Exception.
            if (throwable instanceof Exception) {
                iLogger.error(tag, message, (Exception) throwable);
            } else {
                iLogger.error(tag, message, new Exception(throwable));
            }
        }
    }

    @Override
    public void info(String tag, String message) {
        super.info(tag, message);
        ILogger iLogger = this.logger;
        if (iLogger != null) {
            iLogger.info(tag, message);
        }
    }

    @Override
    public void report(String key, double value, Map<String, Object> map) {
        super.report(key, value, map);
        if (map != null) {
            String totalCount = null;
            // Values are cast, so TYPE_REPORT must hold a String, and isWhiteScreen and
            // snapshotScreen must hold Booleans. A missing or empty type means nothing is reported
            // beyond the default logger.
            String reportType = map.get("TYPE_REPORT") != null ? (String) map.get("TYPE_REPORT") : null;
            if (!TextUtils.isEmpty(reportType)) {
                Boolean isWhiteScreen = null;
                TitansScreenException titansScreenException = null;
                // Only KEY_START and KEY_FINISH build a record; any other type leaves it null and
                // skips both report calls.
                if (reportType.equals("KEY_START")) {
                    titansScreenException = TitansScreenException.createStart();
                } else if (reportType.equals("KEY_FINISH")) {
                    if (map.get("isWhiteScreen") != null) {
                        isWhiteScreen = (Boolean) map.get("isWhiteScreen");
                    }
                    // A missing flag produces the unknown result instead of either white or not
                    // white.
                    if (isWhiteScreen == null) {
                        titansScreenException = TitansScreenException.createUnknownWhite();
                    } else if (isWhiteScreen.booleanValue()) {
                        titansScreenException = TitansScreenException.createWhite();
                    } else {
                        titansScreenException = TitansScreenException.createNotWhite();
                    }
                    // Each metric is copied as its String.valueOf text and left null when absent,
                    // so a Double 0.5 becomes "0.5".
                    if (map.get("timerInterval") != null) {
                        titansScreenException.timerInterval = String.valueOf(map.get("timerInterval"));
                    }
                    if (map.get("idleWaitingTime") != null) {
                        titansScreenException.idleWaitingTime = String.valueOf(map.get("idleWaitingTime"));
                    }
                    if (map.get("whiteRatio") != null) {
                        titansScreenException.whiteRatio = String.valueOf(map.get("whiteRatio"));
                    }
                    if (map.get("screenShotDuration") != null) {
                        titansScreenException.screenShotDuration = String.valueOf(map.get("screenShotDuration"));
                    }
                    if (map.get("shouldScreenshotCost") != null) {
                        titansScreenException.shouldScreenshotCost = String.valueOf(map.get("shouldScreenshotCost"));
                    }
                    if (map.get("imageAnalyseDuration") != null) {
                        titansScreenException.imageAnalyseDuration = String.valueOf(map.get("imageAnalyseDuration"));
                    }
                    if (map.get("reasonForEnding") != null) {
                        titansScreenException.reasonForEnding = String.valueOf(map.get("reasonForEnding"));
                    }
                    if (map.get("detectionDuration") != null) {
                        titansScreenException.detectionDuration = String.valueOf(map.get("detectionDuration"));
                    }
                    // A missing snapshotScreen counts as false.
                    titansScreenException.snapshotScreen = map.get("snapshotScreen") != null && ((Boolean) map.get("snapshotScreen")).booleanValue();
                    if (map.get("whiteCount") != null) {
                        titansScreenException.whiteCount = String.valueOf(map.get("whiteCount"));
                    }
                    if (map.get("totalCount") != null) {
                        totalCount = String.valueOf(map.get("totalCount"));
                    }
                    // Assigned unconditionally, so it stays null when the map has no totalCount.
                    titansScreenException.totalCount = totalCount;
                }
                if (titansScreenException != null) {
                    // Only a record built by createWhite passes isWhiteScreen; start, not-white
                    // and unknown records all go to reportScreen.
                    if (titansScreenException.isWhiteScreen()) {
                        TitansScreenStatisticsUtil.getScreenStatics().reportWhiteScreen(titansScreenException);
                    } else {
                        TitansScreenStatisticsUtil.getScreenStatics().reportScreen(titansScreenException);
                    }
                }
            }
        }
    }

    @Override
    public void warn(String tag, String message) {
        super.warn(tag, message);
        ILogger iLogger = this.logger;
        if (iLogger != null) {
            iLogger.warn(tag, message);
        }
    }
}
