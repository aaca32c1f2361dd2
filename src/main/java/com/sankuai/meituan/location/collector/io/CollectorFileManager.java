package com.sankuai.meituan.location.collector.io;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.metricx.MetricxSettings;
import com.meituan.android.common.unionid.oneid.network.HttpClientFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The collector's store and upload side, one a process (instance): context for the store
 * directory, workHandler the thread its broadcasts and file work run on (none until worker is
 * started), pendingFiles the listeners waiting for the records written. Once scheduled, the
 * upload sends every complete record file to the collector's /location/collector, now and then
 * every UPLOAD_INTERVAL; a file the collector took is deleted, the others wait for the next round.
 */
public final class CollectorFileManager {
    public static final long UPLOAD_INTERVAL = 10 * 60 * 1000L;
    public static volatile CollectorFileManager instance;
    /** How many times the routine work ran in this process. */
    public static int routineNum;

    public final Context context;
    public final List<Object> pendingFiles = new ArrayList<>();
    public Handler workHandler;
    public final Worker worker = new Worker();
    public boolean sendScheduled;
    public boolean uploadScheduled;

    public CollectorFileManager(Context context) {
        this.context = context;
    }

    public static CollectorFileManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CollectorFileManager.class) {
                if (instance == null) {
                    instance = new CollectorFileManager(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Starts the repeating upload (true) on the worker, or has the file being written closed (false),
     * so its records go with the next upload.
     */
    public void schedule(boolean upload) {
        worker.start();
        if (!upload) {
            workHandler.post(() -> StoreManager.currentFile = null);
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                uploadFiles();
                workHandler.removeCallbacks(this);
                workHandler.postDelayed(this, UPLOAD_INTERVAL);
            }
        });
    }

    /** Sends the complete record files, the oldest first; returns how many the collector took. */
    public int uploadFiles() {
        File[] files = HttpClientFactory.getStoreDir(context).listFiles();
        if (files == null) {
            return 0;
        }
        java.util.Arrays.sort(files, (a, b) -> Long.compare(StoreManager.timeOf(a), StoreManager.timeOf(b)));
        int sent = 0;
        for (File file : files) {
            if (!file.isFile() || file.equals(StoreManager.currentFile)) {
                continue;
            }
            StoreManager.storeLock.lock();
            try {
                byte[] body = Files.readAllBytes(file.toPath());
                if (MetricxSettings.post("/location/collector", body, "application/octet-stream") == null) {
                    LogUtils.d("CollectorStoreUploadManager upload failed " + file.getName());
                    break;
                }
                file.delete();
                sent++;
            } catch (Exception e) {
                LogUtils.log(e);
            } finally {
                StoreManager.storeLock.unlock();
            }
        }
        return sent;
    }

    /** The thread the manager's work runs on, started once. */
    public final class Worker {
        private HandlerThread thread;

        public synchronized void start() {
            if (thread == null) {
                thread = new HandlerThread("collector_store_upload");
                thread.start();
                workHandler = new Handler(thread.getLooper());
            }
        }
    }
}
