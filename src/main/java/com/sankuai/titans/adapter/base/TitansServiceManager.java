package com.sankuai.titans.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sankuai.titans.protocol.bean.report.StatisticsEntity;
import com.sankuai.titans.protocol.jsbridge.IJsBridgeManager;
import com.sankuai.titans.protocol.services.ICookieService;
import com.sankuai.titans.protocol.services.ILogger;
import com.sankuai.titans.protocol.services.ILoggerManager;
import com.sankuai.titans.protocol.services.IServiceManager;
import com.sankuai.titans.protocol.services.IStatisticsService;
import com.sankuai.titans.protocol.services.IStorageService;
import com.sankuai.titans.protocol.services.IThreadPoolService;
import com.sankuai.titans.protocol.services.IToastService;
import com.sankuai.titans.protocol.services.statisticInfo.BridgeInfo;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The container's services: a background pool and the UI thread, loggers and statistics written
 * to the system log (debug logs only in debug mode). The app gives the cookie service.
 */
public class TitansServiceManager implements IServiceManager {
    private final boolean mDebugMode;
    /**
     * A cached pool adds a thread whenever none is idle and ends threads left idle for a minute.
     */
    private final ExecutorService mPool = Executors.newCachedThreadPool();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public TitansServiceManager(Context context, boolean debugMode) {
        mDebugMode = debugMode;
    }

    @Override
    public IStorageService getStorageService() {
        return null;
    }

    @Override
    public ILoggerManager getLoggerManager() {
        // A new manager and logger on each call. The logger's name is the log tag and tag leads
        // the message: name "web", tag "load" and message "done" log "load: done" under "web".
        return new ILoggerManager() {
            @Override
            public ILogger getInstance(final String name) {
                return new ILogger() {
                    @Override
                    public void info(String tag, String message) {
                        // Info lines appear only in debug mode; warn and error always log.
                        if (mDebugMode) {
                            Log.i(name, tag + ": " + message);
                        }
                    }

                    @Override
                    public void warn(String tag, String message) {
                        Log.w(name, tag + ": " + message);
                    }

                    @Override
                    public void error(String tag, String message, Exception e) {
                        Log.e(name, tag + ": " + message, e);
                    }
                };
            }
        };
    }

    @Override
    public ICookieService getCookieService() {
        return null;
    }

    @Override
    public IJsBridgeManager getJsBridgeVerificationService() {
        return null;
    }

    @Override
    public IStatisticsService getStatisticsService() {
        return new IStatisticsService() {
            @Override
            public void titansStatics(StatisticsEntity entity) {
                // String.valueOf logs a null entity as "null" instead of throwing.
                Log.i("titans-statistics", String.valueOf(entity));
            }

            @Override
            public void reportBridgeInfo(BridgeInfo bridgeInfo) {
                Log.i("titans-statistics", String.valueOf(bridgeInfo));
            }

            @Override
            public void reportClassError(String className, String method, Exception e, Map<String, Object> tags) {
                Log.e("titans-statistics", className + "." + method + " " + tags, e);
            }
        };
    }

    @Override
    public IThreadPoolService getThreadPoolService() {
        return new IThreadPoolService() {
            @Override
            public void executeOnThreadPool(String name, Runnable task) {
                // name is unused; every task runs in the one shared pool.
                mPool.execute(task);
            }

            @Override
            public void executeOnUIThread(Runnable task) {
                // Always posted, never run inline, even when called on the main thread.
                mMainHandler.post(task);
            }
        };
    }

    @Override
    public IToastService getToastService() {
        return null;
    }
}
