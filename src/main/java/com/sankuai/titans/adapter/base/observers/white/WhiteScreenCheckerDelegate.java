/*
 * Connects a web container's lifecycle and page events to one white-screen checker. Callers run
 * prepareConfig first, which records the start time and takes the current config. They then run
 * onContainerCreated, which builds the strategy and checker and routes the strategy's cancels into
 * the checker. Later events start, pause, resume, tag or cancel that checker. Each event does
 * nothing unless a checker exists and detection is switched on, either by config or by force.
 */
package com.sankuai.titans.adapter.base.observers.white;

import android.app.Activity;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceRequest;

import com.sankuai.titans.adapter.base.white.CheckerStrategy;
import com.sankuai.titans.adapter.base.white.ILogger;
import com.sankuai.titans.adapter.base.white.WhiteScreenChecker;
import com.sankuai.titans.protocol.services.IServiceManager;

import java.lang.ref.WeakReference;

public class WhiteScreenCheckerDelegate {
    CheckerStrategy checkerStrategy;
    WhiteScreenChecker checker = null;
    WhiteScreenConfig config = null;
    boolean forceEnabled = false;
    /**
     * Stays set after the first scroll, so only that scroll sends a cancel.
     */
    boolean scrolled = false;
    long startTimestamp;

    public interface CancelCallback {
        void onCancel(Boolean result, String reason);
    }

    public interface CheckerStrategyProvider {
        CheckerStrategy get(WhiteScreenConfig whiteScreenConfig, ILogger iLogger, long startTimestamp, WeakReference<Activity> weakReference);
    }

    public static void onTitansReady() {
        WhiteScreenConfig.init();
    }

    public WhiteScreenConfig getConfig() {
        return this.config;
    }

    public long getStartTimestamp() {
        return this.startTimestamp;
    }

    public boolean getSwitch() {
        WhiteScreenConfig whiteScreenConfig = this.config;
        // Returns false while no config has been prepared; otherwise the force flag overrides the
        // config switch.
        return whiteScreenConfig != null && (this.forceEnabled || whiteScreenConfig.whiteScreenDetectionSwitch);
    }

    public void onConsoleMessage(ConsoleMessage consoleMessage) {
        // Only error-level console messages are logged, and they are logged as warnings.
        if (this.checker != null && getSwitch() && consoleMessage != null && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            String message = consoleMessage.message();
            String sourceId = consoleMessage.sourceId();
            int lineNumber = consoleMessage.lineNumber();
            this.checkerStrategy.getLoggerInstance().warn(WhiteScreenChecker.TAG, "consoleMessage:[message:" + message + ",sourceId" + sourceId + ",lineNum" + lineNumber + "]");
        }
    }

    public void onContainerCreated(WeakReference<Activity> weakReference, IServiceManager iServiceManager, CheckerStrategyProvider checkerStrategyProvider) {
        // Reads config and startTimestamp, so prepareConfig must have run first. The strategy gets
        // a logger that also writes to the service logger when one is available.
        this.checkerStrategy = checkerStrategyProvider.get(this.config, new TitansLogger(iServiceManager), this.startTimestamp, weakReference);
        CheckerStrategy checkerStrategy = this.checkerStrategy;
        if (checkerStrategy instanceof BaseTitansCheckerStrategy) {
            ((BaseTitansCheckerStrategy) checkerStrategy).setCancelCallback(new CancelCallback() {
                @Override
                public void onCancel(Boolean result, String reason) {
                    WhiteScreenCheckerDelegate.this.checker.cancel(result, reason);
                }
            });
        }
        this.checker = new WhiteScreenChecker(weakReference, this.checkerStrategy);
        // Tags the wait time under the name timerInterval, in seconds as configured.
        this.checker.addCustomTag("timerInterval", this.config.detectionWaitTime);
    }

    public void onContainerDestroy() {
        if (this.checker != null && getSwitch()) {
            this.checker.cancel(null, "onContainerDestroy");
        }
    }

    public void onContainerPause(boolean cancel) {
        if (this.checker != null && getSwitch()) {
            // cancel ends the check; otherwise the check is only paused, and onContainerResume may
            // continue it.
            if (cancel) {
                this.checker.cancel(null, "onContainerPause");
            } else {
                this.checker.pause();
            }
        }
    }

    public void onContainerResume() {
        if (this.checker != null && getSwitch() && this.checker.currentState() == 3) {
            this.checker.proceed();
        }
    }

    public void onWebOverrideUrlLoading(String url) {
        if (this.checker != null && getSwitch()) {
            this.checker.addCustomTag("currentURL", url);
        }
    }

    public void onWebReceivedError() {
        if (this.checker != null && getSwitch()) {
            this.checker.cancel(false, "onWebReceivedError");
        }
    }

    public void onWebReceivedHttpError(WebResourceRequest webResourceRequest) {
        // HTTP errors from subresources are ignored; only a main-frame error cancels.
        if (this.checker != null && getSwitch() && webResourceRequest.isForMainFrame()) {
            this.checker.cancel(false, "onWebReceivedHttpError");
        }
    }

    public void onWebUrlLoad(String url) {
        if (this.checker != null && getSwitch()) {
            CheckerStrategy currentStrategy = this.checkerStrategy;
            if (currentStrategy != null) {
                // Logs the checker's state before the URL is tagged and the check is started.
                currentStrategy.getLoggerInstance().info(WhiteScreenChecker.TAG, this.checker.toString());
            }
            this.checker.addCustomTag("currentURL", url);
            this.checker.start();
        }
    }

    public void onWebViewScrollChanged() {
        if (this.checker != null && getSwitch() && !this.scrolled) {
            this.scrolled = true;
            this.checker.cancel(false, "onWebViewScrollChanged");
        }
    }

    public boolean prepareConfig(boolean forceEnable) {
        // The timestamp is taken here, so the strategy's wait time counts from this call.
        this.startTimestamp = System.currentTimeMillis();
        // Keeps the instance that is current at this moment; a later config change replaces the
        // shared one but not this reference.
        this.config = WhiteScreenConfig.get();
        // Force enable applies to this delegate only; the shared config instance is left as is.
        this.forceEnabled = forceEnable;
        return getSwitch();
    }
}
