/*
 * Runs one queued log upload: it checks the request, sums its file sizes, then branches on mode.
 * Modes 1 and 3 only upload. Mode 2 decides whether to upload, may report status first through the
 * shared uploader, and writes one record to the shared trace storage. Other modes do nothing.
 * uploadFiles sends every file in parallel and merges the results. Every exit from run calls
 * finishTask so the parent manager can schedule its next task.
 */
package com.dianping.networklog;

import android.text.TextUtils;

import com.dianping.networklog.monitor.UploadSwitch;
import com.meituan.android.common.sniffer.SnifferConfig;
import com.meituan.metrics.traffic.trace.TraceStorage;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LoganUploadTask extends UploadTaskBase {

    /**
     * Shared by all upload tasks. Four core and four maximum threads with an unbounded queue mean
     * at most four file uploads run at once, and the rest wait in the queue.
     */
    public static final ThreadPoolExecutor uploadExecutor = Jarvis.newThreadPoolExecutor("LoganSend2",
            4, 4, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    public LoganUploadTask(LogUploadParams request) {
        super(request);
    }


    @Override
    public final void run() {
        // Without a request or notify key, nothing is reported, not even to the listener.
        if (request == null || TextUtils.isEmpty(request.notifyKey)) {
            finishTask();
            return;
        }
        UploadRecord record = new UploadRecord();
        record.preReport = request.preReport;
        record.sizeLimit = request.sizeLimit;
        record.uuid = request.uuid;
        record.source = request.source;
        record.extraInfo = request.extraInfo;
        record.status = 2;

        List<LogFileInfo> files = request.files;
        LogUploader logUploader = this.logUploader;
        TraceStorage trace = this.trace;
        // With no files the listener always gets 401. Only mode 2 also clears shouldUpload, writes
        // the record with status 3 and reports status.
        if (files == null || files.size() == 0) {
            int ret = 401;
            if (request.mode == 2) {
                request.shouldUpload = false;
                request.responseCode = 401;
                record.status = 3;
                trace.record(record);
                logUploader.reportStatus(request);
            }
            int netStatus = ret;
            if (listener != null) {
                listener.onLisenterUploadLogStatus(request.uuid, netStatus);
            }
            finishTask();
            return;
        }
        // Recomputed from disk on each run; a missing file counts as 0 because File.length returns
        // 0 for it.
        request.totalSize = 0;
        for (LogFileInfo file : request.files) {
            request.totalSize += file.file.length();
        }
        // If every file is empty or missing, the task ends without calling the listener.
        if (request.totalSize <= 0) {
            finishTask();
            return;
        }
        // Modes 1 and 3 skip the size check, the status report and the trace record.
        if (request.mode == 1 || request.mode == 3) {
            boolean res = uploadFiles(request);
            // -103: all files uploaded, -104: upload failed
            int netStatus = res ? -103 : -104;
            if (listener != null) {
                listener.onLisenterUploadLogStatus(request.uuid, netStatus);
            }
            finishTask();
            return;
        }
        if (request.mode != 2) {
            finishTask();
            return;
        }
        int preReportStatus = 0;
        int netStatus = -104;
        if (request.preReport) {
            // The upload is skipped only when preReport is set and the total exceeds sizeLimit.
            // With sizeLimit 1000, a total of 1500 gives shouldUpload false, while a total of
            // exactly 1000 still uploads. The response code is 200 on every branch.
            if (request.sizeLimit < request.totalSize) {
                request.responseCode = 200;
                request.shouldUpload = false;
            } else {
                request.responseCode = 200;
                request.shouldUpload = true;
            }
        } else {
            request.responseCode = 200;
            request.shouldUpload = true;
        }
        // Status is reported at most once per request; if preReported is already set,
        // preReportStatus stays 0.
        if (!request.preReported) {
            boolean res = logUploader.reportStatus(request);
            preReportStatus = res ? -101 : -102;
            if (listener != null) {
                listener.onLisenterUploadLogStatus(request.uuid, preReportStatus);
            }
        }
        if (request.shouldUpload) {
            boolean res = uploadFiles(request);
            if (res) {
                record.status = 5;
                netStatus = -103;
            } else {
                record.status = 4;
            }
        } else {
            // A skipped upload passes the pre-report result to the listener, or 0 when no report
            // was made here.
            record.status = 4;
            netStatus = preReportStatus;
        }
        trace.record(record);
        if (listener != null) {
            listener.onLisenterUploadLogStatus(request.uuid, netStatus);
        }
        finishTask();
        return;
    }


    /**
     * Submits one copy of the request per file, each carrying that file's path, offset, size and
     * name, then waits for the copies in submission order. run passes this.request, so the files
     * and the notify key, mode and total size all come from the same object.
     */
    public final boolean uploadFiles(LogUploadParams request) {
        List<Future<ApiResponse>> futures = new ArrayList<>(request.files.size());
        for (LogFileInfo file : request.files) {
            File f = file.file;
            LogUploadParams requestData = request.copy();
            requestData.filePath = f.getAbsolutePath();
            requestData.fileOffset = file.offset;
            requestData.fileSize = file.size;
            requestData.fileName = file.name;
            Callable<ApiResponse> callable = new UploadFileCallable(this, requestData, f);
            Future<ApiResponse> future = uploadExecutor.submit(callable);
            futures.add(future);
        }
        ApiResponse response = null;
        boolean success = true;
        // A failing future clears success, and response keeps the last value that was
        // returned.
        for (Future<ApiResponse> future : futures) {
            try {
                response = future.get();
                success &= (response != null && response.success) ? true : false;
            } catch (Exception e) {
                success = false;
                int innerLog = Logan.INNER_LOG;
            }
        }
        // The merged flag overwrites the last response's own flag, so one failed file makes the
        // whole call return false.
        if (response != null) {
            response.success = success;
        }
        Logan.notify(this.request.notifyKey, response != null ? response.taskId : null);

        // Status sent to metrics: -1 with no response, 0 on success, otherwise the last response's
        // code.
        int netStatus = 0;
        if (response == null) {
            netStatus = -1;
        } else {
            if (response.success) {
                netStatus = 0;
            } else {
                netStatus = response.code;
            }
        }
        // Reported only while the upload switch is enabled; mode 2 uses its own path string.
        if (this.request.mode == 2) {
            UploadSwitch uploadSwitch = UploadSwitch.INSTANCE;
            int size = (int) this.request.totalSize;
            if (uploadSwitch.enabled) {
                SnifferConfig.reportRequest(size, netStatus, "logan/v2/push_upload");
            }
        } else {
            UploadSwitch uploadSwitch = UploadSwitch.INSTANCE;
            int size = (int) this.request.totalSize;
            if (uploadSwitch.enabled) {
                SnifferConfig.reportRequest(size, netStatus, "logan/v2/upload");
            }
        }
        return response != null && response.success;
    }


}
