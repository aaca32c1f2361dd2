/*
 * Android Handler whose handleMessage behaviour is picked by mode, with target holding the object
 * that mode acts on. The target is cast to CollectorFileManager in mode 0, PikeClient in mode 1,
 * LocatorCache in mode 2, DialogManager in mode 3, RepeatingTask in mode 4 and
 * com.xiaomi.push.service.c in any other mode. Only the three-argument constructor sets target.
 * The no-argument constructor selects mode 0 and the Looper-only constructor selects mode 5. Each
 * mode's work runs on the handler's Looper thread.
 */
package com.sankuai.meituan.location.collector.utils;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dianping.nvtunnelkit.exception.SendTimeoutException;
import com.dianping.sdk.pike.service.PikeClient;
import com.dianping.sdk.pike.service.PikeException;
import com.meituan.android.common.locate.cache.LocatorCache;
import com.sankuai.meituan.location.collector.io.CollectorFileManager;
import com.meituan.android.common.locate.locator.LocatorContext;
import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.meituan.android.common.locate.reporter.ReporterConfig;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.wifi.ServerUrls;
import com.meituan.android.yoda.widget.tool.DialogManager;
import com.xiaomi.push.C0;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ServiceHandler extends Handler {
    // Selects which kind of target this handler serves.
    public final int mode;
    /**
     * Modes 0 to 4 cast this to their own type, so pairing a mode with the wrong kind of target
     * throws ClassCastException in handleMessage.
     */
    public Object target;

    /**
     * Target stays null here, so mode 0 logs and returns on every message.
     */
    public ServiceHandler() {
        super();
        this.mode = 0;
    }

    public ServiceHandler(Looper looper) {
        super(looper);
        this.mode = 5;
    }

    public ServiceHandler(Object target, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                super.handleMessage(message);
                CollectorFileManager collectorFileManager = (CollectorFileManager) this.target;
                if (collectorFileManager == null) {
                    LogUtils.d("CollectorFileManager handleMessage collectorFileManager null");
                    return;
                }
                // Any Throwable raised while reading pendingFiles or handling the message is
                // logged and swallowed, so it never reaches the Looper.
                try {
                    List collectors = new ArrayList();
                    for (Object next : collectorFileManager.pendingFiles) {
                        if (next != null) {
                            throw new ClassCastException();
                        } else {
                            collectors.add(null);
                        }
                    }
                    switch (message.what) {
                        case 1:
                            Bundle bundle = message.getData();
                            if (bundle != null) {
                                // Message 1 needs a serializable File under the recordFile key,
                                // and is dropped without one.
                                if ((File) bundle.getSerializable("recordFile") == null) {
                                    return;
                                }
                                Iterator it1 = collectors.iterator();
                                if (!it1.hasNext()) {
                                    return;
                                }
                                if (it1.next() == null) {
                                    throw null;
                                }
                                throw new ClassCastException();
                            }
                            return;
                        case 3:
                            Iterator it2 = collectors.iterator();
                            if (!it2.hasNext()) {
                                return;
                            }
                            if (it2.next() == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        default:
                            return;
                    }
                } catch (Throwable e) {
                    LogUtils.log(ServiceHandler.class, e);
                    return;
                }
            case 1:
                // In mode 1, a PikeException carried in message.obj is passed to onSendFailed with
                // its packet and a new SendTimeoutException. Any other obj goes to P.B with the
                // client's logTag, and a null message is ignored.
                PikeClient pikeClient = (PikeClient) this.target;
                pikeClient.getClass();
                if (message != null) {
                    Object obj = message.obj;
                    if (obj instanceof PikeException) {
                        pikeClient.onSendFailed(((PikeException) obj).packet, new SendTimeoutException());
                        return;
                    }
                    P.B(pikeClient.logTag, "handle message not handle.");
                    return;
                }
                return;
            case 2:
                // In mode 2, message 0 restarts locating when the locator has rebootEnabled and
                // ReporterConfig for the cache's context is enabled. Otherwise the cache's
                // fallback is called.
                if (message.what == 0) {
                    LocatorCache locatorCache = (LocatorCache) this.target;
                    if (((LocatorContext) locatorCache.locator).rebootEnabled
                            && ReporterConfig.of((Context) locatorCache.context).enabled) {
                        LocateLogger.record("SystemLocator::reboot");
                        ((LocatorContext) locatorCache.locator).stopLocating();
                        ((LocatorContext) locatorCache.locator).startLocating();
                        return;
                    }
                    locatorCache.fallback();
                    return;
                }
                return;
            case 3:
                // In mode 3, only message 11 counts. The dialog is shown only when it is not
                // already showing, the referenced activity is still there, and
                // ServerUrls.isBlocked does not block it.
                if (message.what != 11) {
                    return;
                }
                DialogManager dialogManager = (DialogManager) this.target;
                if (dialogManager.dialog.isShowing()) {
                    return;
                }
                try {
                    // The cast and show happen inside the try, so a non-Activity reference or a
                    // failing show is printed instead of escaping handleMessage.
                    Activity activity = (Activity) dialogManager.contextRef.get();
                    if (!(activity == null || ServerUrls.isBlocked(activity))) {
                        dialogManager.dialog.show();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 4:
                RepeatingTask repeatingTask = (RepeatingTask) this.target;
                if (message.what == 1) {
                    try {
                        // Exceptions from the task are logged, so one failing run does not end the
                        // loop.
                        repeatingTask.task.run();
                    } catch (Throwable e3) {
                        LogUtils.d(e3.getMessage());
                    }
                    // The count is checked after each run. With maxCount 3, the task runs at
                    // counts 1, 2 and 3, then stop removes pending ticks and calls onFinish, and
                    // nothing is reposted.
                    if (repeatingTask.limited) {
                        repeatingTask.count++;
                        if (repeatingTask.count >= repeatingTask.maxCount) {
                            repeatingTask.stop();
                            return;
                        }
                    }
                    // If the task called stop during its run, running is now false and no further
                    // tick is posted.
                    if (repeatingTask.running) {
                        repeatingTask.handler.sendEmptyMessageDelayed(1, repeatingTask.delayMillis);
                    }
                    return;
                }
                return;
            default:
                if (message.what == 1) {
                    // In the default mode, message 1 carries JobParameters in obj, which are
                    // passed to the target's jobFinished with false. For job id 1, C0.b(false) is
                    // called as well.
                    JobParameters jobParameters = (JobParameters) message.obj;
                    com.xiaomi.channel.commonutils.logger.a.d("Job finished " + jobParameters.getJobId());
                    ((com.xiaomi.push.service.c) this.target).jobFinished(jobParameters, false);
                    if (jobParameters.getJobId() == 1) {
                        C0.b(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
