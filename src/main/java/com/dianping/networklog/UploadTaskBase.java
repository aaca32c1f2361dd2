/*
 * Base for upload runnables. The constructor captures the request together with the shared
 * uploader and trace storage, and subclasses do the work in run. finishTask hands control back to
 * the managing queue, and checkFileMd5 stores a file's hash in its request.
 */
package com.dianping.networklog;

import android.text.TextUtils;

import com.meituan.metrics.traffic.trace.TraceStorage;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public abstract class UploadTaskBase implements Runnable {
    public final LogUploadParams request;
    public final LogUploader logUploader;
    public final TraceStorage trace;
    /**
     * Null unless assigned; finishTask then does nothing.
     */
    public androidx.compose.foundation.pager.w parentTask;
    /**
     * Null unless assigned; run then skips every listener call.
     */
    public UploadStatusListener listener;

    public UploadTaskBase(LogUploadParams request) {
        LogUploader uploader = LoganAppInfo.APP_INFO;
        TraceStorage trace = TraceHolder.trace;
        this.request = request;
        this.logUploader = uploader;
        this.trace = trace;
    }

    /**
     * Reads the file in chunks through a buffer borrowed from the shared pool, stores the
     * lowercase hex MD5 in params.md5 and returns true. A null or missing path, a directory or any
     * read error leaves md5 unset and returns false. The buffer is returned and the stream closed
     * in finally.
     */
    public static boolean checkFileMd5(LogUploadParams params) {
        FileInputStream in = null;
        String fileMd5 = null;
        String filePath = params.filePath;
        byte[] buffer = TaskExecutor.bytePool.take();
        try {
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                in = new FileInputStream(file);
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                int read = -1;
                while (true) {
                    if ((read = in.read(buffer)) == -1) {
                        break;
                    }
                    md5.update(buffer, 0, read);
                }
                fileMd5 = new BigInteger(1, md5.digest()).toString(16);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            TaskExecutor.bytePool.put(buffer);
            TaskExecutor.closeQuietly(in);
        }
        if (!TextUtils.isEmpty(fileMd5)) {
            params.md5 = fileMd5;
            return true;
        }
        return false;
    }

    /**
     * Under the manager's lock, sets status 10002 and taskDone, then moves running tasks back to
     * pending before clearing running so none are lost, and then calls scheduleNext.
     */
    public final void finishTask() {
        androidx.compose.foundation.pager.w uploadFilesData = this.parentTask;
        if (uploadFilesData != null) {
            synchronized (((UploadTaskManager) uploadFilesData.a).lock) {
                UploadTaskManager threadManager = (UploadTaskManager) uploadFilesData.a;
                threadManager.status = 10002;
                threadManager.taskDone = true;
                UploadTaskManager internalUploadTaskManager = (UploadTaskManager) uploadFilesData.a;
                internalUploadTaskManager.pendingTasks.addAll(internalUploadTaskManager.runningTasks);
                UploadTaskManager internalUploadTaskRunnable = (UploadTaskManager) uploadFilesData.a;
                internalUploadTaskRunnable.runningTasks.clear();
                ((UploadTaskManager) uploadFilesData.a).scheduleNext();
            }
        }
    }
}
