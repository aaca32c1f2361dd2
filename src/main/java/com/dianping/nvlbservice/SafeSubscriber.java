/*
 * Subscriber that ignores every value and completion signal and only reports errors, with the kind
 * set at construction choosing where they go. Kind 0 passes the throwable to
 * AppIdFactory.logException, kind 1 writes its stack trace to Logan, kind 2 reports it to
 * SkyeyeConfig under TunnelKit, and any other kind reports it under HeartbeatTask.TAG.
 */
package com.dianping.nvlbservice;

import com.dianping.networklog.Logan;
import com.dianping.nvtunnelkit.ext.HeartbeatTask;
import com.meituan.android.common.unionid.oneid.appid.AppIdFactory;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

import rx.Subscriber;

public class SafeSubscriber extends Subscriber<Object> {
    public final int kind;

    public SafeSubscriber(int i) {
        this.kind = i;
    }

    @Override
    public final void onCompleted() {
        // No kind acts on completion: the switch returns for kinds 0 to 3 and falls out of the
        // method for all others.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
        }
    }

    @Override
    public void onError(Throwable th) {
        switch (kind) {
            case 0:
                AppIdFactory.logException("LBManagerService", th);
                return;
            case 1:
                StringBuilder m = new StringBuilder("NvSafeSubscriber -> ");
                String printStackTrace = "";
                // A null throwable leaves the text empty, so only the prefix is logged; e.g. kind
                // 1 with null writes just "NvSafeSubscriber -> ".
                if (th != null) {
                    StringWriter stringWriter = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(stringWriter);
                    try {
                        // If printing the trace throws, the assignment below is skipped, and the
                        // prefix alone is still logged.
                        th.printStackTrace(printWriter);
                        printWriter.flush();
                        printStackTrace = stringWriter.toString();
                    } catch (Throwable ignored) {
                    }
                    printWriter.close();
                }
                m.append(printStackTrace);
                Logan.w(m.toString(), 4);
                return;
            case 2:
                SkyeyeConfig.reportException("TunnelKit", th);
                return;
            default:
                SkyeyeConfig.reportException(HeartbeatTask.TAG, th);
                return;
        }
    }

    @Override
    public void onNext(Object obj) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
        }
    }
}
