package androidx.emoji2.text;

import android.content.Context;
import android.util.Pair;

import com.dianping.monitor.metric.MetricSampleConfig;
import com.dianping.sharkpush.SharkPushManager;
import com.dianping.sharkpush.SharkPushService;
import com.meituan.android.common.babel.BabelReporter;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.locate.provider.BleInfoProvider;
import com.meituan.android.common.metricx.koom.Koom;
import com.meituan.android.common.sniffer.ReporterProxy;
import com.meituan.android.common.sniffer.SnifferReporter;
import com.meituan.android.common.unionid.oneid.log.OneIdLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * A short-named runnable whose run() switches on a kind, its cases from different parts; it takes
 * no target, each job reaches its part's singletons. Monitor: 2 loads the metric sample rates once
 * the shared sender is made. Shark push: 5 wakes the push tunnel (the delayed connect after the
 * client is set up), 6 has the push client check its connection again. Locate: 20 and 22 start
 * the beacon scan (app in front, the home-idle aurora task), 21 stops it (app in the background).
 * Koom: 23 dumps the heap when the threshold dump is on. Sniffer (app in the background): 24 sends
 * the queued sniffer reports, 25 the log events waiting in babel. Unionid: 27 hands the logs
 * queued while babel was not up to babel.
 */
public final class n implements Runnable {
    public final int kind;

    public n(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                MetricSampleConfig.getInstance().loadConfig();
                return;
            case 5:
                SharkPushService.getInstance().wakeUpTunnel();
                return;
            case 6:
                if (SharkPushManager.client != null) {
                    SharkPushManager.client.checkConnection();
                }
                return;
            case 20:
            case 21:
            case 22: {
                // The context comes from this static field. When BleInfoProvider gives back null,
                // nothing happens.
                Context context = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e;
                BleInfoProvider provider = BleInfoProvider.getInstance(context);
                if (provider == null) {
                    return;
                }
                // Kind 21 stops the scan, and kinds 20 and 22 both start it.
                if (kind == 21) {
                    provider.stopScan();
                } else {
                    provider.startScan();
                }
                return;
            }
            case 23: {
                Koom koom = Koom.getInstance();
                // The dump happens only when Koom is enabled and the threshold dump is on.
                if (koom.getEnable() && koom.memoryThresholdDumpEnable) {
                    koom.dumpHprofData("memory_threshold");
                }
                return;
            }
            case 24:
                // instanceof is false for a null delegate, so nothing is flushed before a
                // SnifferReporter is set.
                if (ReporterProxy.delegate instanceof SnifferReporter) {
                    ((SnifferReporter) ReporterProxy.delegate).flush();
                }
                return;
            case 25:
                // Before the reporter exists, this run sends nothing, and the events stay where
                // they are.
                if (BabelReporter.instance != null) {
                    BabelReporter.instance.flush();
                }
                return;
            case 27: {
                OneIdLogger logger = OneIdLogger.INSTANCE;
                // While babel is not up, the queue is left as it is for a later run to send.
                if (logger == null || !com.meituan.android.common.babel.a.b) {
                    return;
                }
                // ReportTask queues (immediate, log) pairs here while babel is not up.
                List queued = (List) logger.crashInfoProviders;
                List<Object> pairs;
                // The list is copied and cleared under its own lock, and the copy is sent outside
                // it, so the lock is not held while logging.
                synchronized (queued) {
                    pairs = new ArrayList<Object>(queued);
                    queued.clear();
                }
                for (Object item : pairs) {
                    Pair pair = (Pair) item;
                    // When first is true, the log is sent at once through h. When it is false or
                    // null, the log goes through f.
                    if (Boolean.TRUE.equals(pair.first)) {
                        com.meituan.android.common.babel.a.h((Log) pair.second);
                    } else {
                        com.meituan.android.common.babel.a.f((Log) pair.second);
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
