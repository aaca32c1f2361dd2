/*
 * One Handler class serves three unrelated owners, and the constructor used fixes which one
 * through mode. Mode 0 runs on the main looper for an Api21Scanner and passes the ScanSetting
 * carried by what 2 to finishSetting once that setting's delay has elapsed. Mode 1 serves a
 * RespondLaggyManager: what 2 finishes the PageResponseModel in obj, while other codes take the
 * pending model keyed by arg1 out of activeModels and finish it. Mode 2 reads a
 * LocationCollectorManager and, on what 1, starts Wi-Fi and cell scanning once and arms the
 * responder's repeating timer. Owner lookups go through ref and stop when it yields null.
 */
package com.android.scancenter.scan.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.compose.foundation.lazy.layout.U;

import com.android.scancenter.scan.api.api21.Api21Scanner;
import com.android.scancenter.scan.setting.ScanSetting;
import com.meituan.android.common.locate.reporter.ConfigManager;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.metrics.laggy.respond.RespondLaggyManager;
import com.meituan.metrics.laggy.respond.model.PageResponseModel;
import com.sankuai.meituan.location.collector.LocationCollector;
import com.sankuai.meituan.location.collector.LocationCollectorManager;
import com.sankuai.meituan.location.collector.provider.WifiRadioScanner;
import com.sankuai.meituan.location.collector.utils.RepeatingTask;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class CompositeHandler extends Handler {

    /**
     * Weak handle to the owner, whose type depends on mode; handleMessage casts it to match and
     * skips the work when the referent has been cleared.
     */
    public WeakReference ref;
    // 0: scan setting timeouts, 1: respond laggy events, 2: location collector wifi scan
    public final int mode;

    /**
     * Mode 2, bound to the current thread's looper by Handler's default constructor.
     */
    public CompositeHandler() {
        super();
        this.mode = 2;
    }
    /**
     * Mode 1; the caller picks the looper, so laggy-response messages run on that thread.
     */
    public CompositeHandler(Looper looper, RespondLaggyManager manager) {
        super(looper);
        this.mode = 1;
        this.ref = new WeakReference<>(manager);
    }
    /**
     * Mode 0 always uses the main looper, so timed-out settings are finished there, apart from the
     * scanner's result HandlerThread.
     */
    public CompositeHandler(Api21Scanner api21Scanner) {
        super(Looper.getMainLooper());
        this.mode = 0;
        this.ref = new WeakReference<>(api21Scanner);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0: {
                Api21Scanner scanner = (Api21Scanner) this.ref.get();
                if (scanner != null) {
                    switch (msg.what) {
                        // Only what 2, posted by Api21Scanner.scheduleTimeout with the ScanSetting
                        // as obj, does anything; other codes are ignored.
                        case 2: {
                            ScanSetting config = (ScanSetting) msg.obj;
                            if (config != null) {
                                scanner.finishSetting(config);
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                super.handleMessage(msg);
                // This path finishes the model in obj with false directly, without the manager and
                // without touching activeModels.
                if (msg.what == 2) {
                    Object obj = msg.obj;
                    if (!(obj instanceof PageResponseModel)) {
                        break;
                    }

                    PageResponseModel model = (PageResponseModel) obj;
                    model.finish(false);
                    break;
                }

                RespondLaggyManager manager = (RespondLaggyManager) this.ref.get();
                if (manager == null) {
                    break;
                }

                ConcurrentHashMap pendingEvents = manager.activeModels;
                // arg1 is the key of the pending model; with no entry there is nothing to finish
                // and the message is dropped.
                PageResponseModel event = (PageResponseModel) pendingEvents.get(msg.arg1);
                if (event == null) {
                    break;
                }

                // Removing before finishing means a later message with the same key finds nothing,
                // so this handler finishes a model at most once.
                pendingEvents.remove(msg.arg1);
                // what 1 increments stats.a and appends the configured timeout to the list in
                // stats.c, capped at 50: with 50 entries, index 0 is removed first, then the add
                // brings it back to 50.
                if (msg.what == 1) {
                    long timeout = manager.config.getTimeout();
                    U stats = event.stats;
                    stats.a++;
                    List lists = (List) stats.c;
                    if (lists.size() >= 50) {
                        lists.remove(0);
                    }

                    lists.add(timeout);
                } else if (msg.arg2 == 3) {
                    manager.config.getTimeout();
                } else {
                    manager.config.getTimeout();
                }

                // Every path that reaches here finishes with true, whatever what and arg2 held.
                event.finish(true);
                break;
            }
            case 2: {
                super.handleMessage(msg);
                LocationCollectorManager collectorManager = (LocationCollectorManager) this.ref.get();
                if (collectorManager == null) {
                    LogUtils.d("LocationCollectorMananger  MyHandler is null");
                    break;
                }

                // Only what 1 does work, and only while the manager is not running; running is set
                // at the end, so repeats are no-ops, but a null wifiRadioScanner leaves it false
                // and a later message retries.
                if (msg.what == 1) {
                    LogUtils.d("LocationCollectorMananger  MyHandler handleMessage : 1");
                    if (!collectorManager.running) {
                        LogUtils.d("LocationCollectorMananger startWifiAndCellScan");
                        if (collectorManager.wifiRadioScanner == null) {
                            LogUtils.d("LocationCollectorMananger  wifiRadioScanner is null");
                            break;
                        }

                        Context context = LocationCollector.getMyContext();
                        // Default of 300000 ms (five minutes) when there is no context; otherwise
                        // the coll_wifiscan_duration config value, with the same default.
                        long scanDuration = 300000L;
                        if (context != null) {
                            scanDuration = ConfigManager.getConfig(
                                            io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e)
                                    .getLong("coll_wifiscan_duration", 300000L);
                        }

                        LogUtils.d("LocationCollectorMananger wifi scan duration time:" + scanDuration);
                        // Arms the responder: any pending what 1 on its handler is removed first,
                        // so a single delayed message remains, scanDuration from now.
                        RepeatingTask timer = collectorManager.responder;
                        timer.delayMillis = scanDuration;
                        timer.running = true;
                        Handler timerHandler = timer.handler;
                        if (timerHandler.hasMessages(1)) {
                            timerHandler.removeMessages(1);
                        }
                        timerHandler.sendEmptyMessageDelayed(1, scanDuration);
                        WifiRadioScanner wifiRadioScanner = collectorManager.wifiRadioScanner;
                        // Holding the scanner's lock keeps the Wi-Fi and cell starts together
                        // against any other block locking the same object.
                        synchronized (wifiRadioScanner) {
                            wifiRadioScanner.startWifiScan();
                            wifiRadioScanner.cellScanner.start();
                        }
                        WifiRadioScanner alwaysScanTarget = collectorManager.wifiRadioScanner;
                        // Failure to enable always-on scanning is logged and swallowed, so running
                        // is still set and scanning continues.
                        try {
                            WifiRadioScanner.enableWifiAlwaysScan(alwaysScanTarget.context, alwaysScanTarget.wifiManager);
                            LogUtils.d("WifiRadioScaner enableWifiAlwaysScan success");
                        } catch (Throwable e) {
                            LogUtils.d("WifiRadioScaner enableWifiAlwaysScan error: " + e.getMessage());
                        }
                        collectorManager.running = true;
                    }
                }
                break;
            }
            default: {
                super.handleMessage(msg);

            }
        }
    }
}
