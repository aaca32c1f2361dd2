/*
 * Runs one log upload request: it checks the params and the file, then uploads it directly (types
 * 1 and 3) or reports a start and maybe uploads (type 2, pushed). The server's JSON reply is
 * turned into a numeric code, and a status code goes to the listener. Pushed tasks write an
 * UploadRecord to the trace. On some outcomes the log file is deleted. Every return path of run
 * ends with finishTask.
 */
package com.dianping.networklog;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.dianping.networklog.config.UploadSwitch;
import com.meituan.android.common.sniffer.SnifferConfig;

/**
 * Works on the request, listener, trace and logUploader fields reached through UploadTaskBase; the
 * constructor only passes the params to the base.
 */
public final class LogUploadTask extends UploadTaskBase {
    @Override
    public final void run() {
        LogUploadParams params = this.request;
        // Without params or a date nothing is reported. The date is needed later for Logan.notify
        // and for the delete check.
        if (params == null || TextUtils.isEmpty(params.date)) {
            finishTask();
            return;
        }
        UploadRecord uploadRecord = new UploadRecord();
        uploadRecord.limitSize = this.request.limitSize;
        uploadRecord.maxSize = this.request.maxSize;
        uploadRecord.uploadKey = this.request.uploadKey;
        uploadRecord.taskId = this.request.taskId;
        uploadRecord.bizTaskId = this.request.bizTaskId;
        // State 2 is the default. It becomes 3 when the path is missing, or 4/5 after a push
        // outcome, and the record is traced only on type 2 paths.
        uploadRecord.state = 2;
        // A missing path gives status 401 to the listener for every type. Only type 2 also traces
        // the record and reports a start with needUpload false.
        if (TextUtils.isEmpty(this.request.filePath)) {
            if (this.request.uploadType == 2) {
                this.request.needUpload = false;
                LogUploadParams missingFileParams = this.request;
                missingFileParams.statusCode = 401;
                uploadRecord.state = 3;
                this.trace.record(uploadRecord);
                this.logUploader.reportStart(missingFileParams);
            }
            UploadStatusListener cookieAndTunnelCallback = this.listener;
            if (cookieAndTunnelCallback != null) {
                cookieAndTunnelCallback.onLisenterUploadLogStatus(this.request.uploadKey, 401);
            }
            finishTask();
            return;
        }
        File file = new File(this.request.filePath);
        // If the file is missing, is not a regular file, fails the MD5 check or has an empty md5,
        // nothing is uploaded, reported or deleted.
        if (file.exists() && file.isFile() && UploadTaskBase.checkFileMd5(this.request) && !TextUtils.isEmpty(this.request.md5)) {
            this.request.fileSize = file.length();
            int result = 0;
            int code = 0;
            // Types 1 and 3 upload the log directly; type 2 is a pushed upload task.
            switch (this.request.uploadType) {
                case 1:
                case 3:
                    try {
                        LogUploader logUploader = this.logUploader;
                        LogUploadParams uploadParams = this.request;
                        // The parsed code is 0 only on a success reply. A null, empty or invalid
                        // reply gives -1, including the JSONException below.
                        code = parseUploadResult(logUploader.upload(uploadParams, logUploader.buildParams(uploadParams)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        code = -1;
                    }
                    if (code == 0) {
                        result = 1;
                    }
                    if (result == 0) {
                        Logan.notify(this.request.date, null);
                    }
                    UploadSwitch uploadSwitch = UploadSwitch.INSTANCE;
                    LogUploadParams finishedParams = this.request;
                    if (uploadSwitch.snifferEnabled) {
                        SnifferConfig.report((int) finishedParams.fileSize, code, "logan/v2/upload");
                    }
                    // Maps the outcome to a listener status: code 0 gives result 1 and then -103;
                    // any other code gives -104.
                    result = result != 0 ? -103 : -104;
                    UploadStatusListener uploadListener = this.listener;
                    if (uploadListener != null) {
                        uploadListener.onLisenterUploadLogStatus(this.request.uploadKey, result);
                        break;
                    }
                    break;
                case 2:
                    // With limitSize set and maxSize 1000, a 1500-byte file is not uploaded.
                    // statusCode stays 200 either way, so the start report still goes out.
                    boolean limited = this.request.limitSize && this.request.maxSize < this.request.fileSize;
                    LogUploadParams pushParams = this.request;
                    if (limited) {
                        pushParams.statusCode = 200;
                        pushParams.needUpload = false;
                    } else {
                        pushParams.statusCode = 200;
                        pushParams.needUpload = true;
                    }
                    // The start is reported only once per params. A true reply gives -101,
                    // otherwise -102, and that value becomes the final status if no upload
                    // follows.
                    if (!pushParams.startReported) {
                        code = this.logUploader.reportStart(pushParams) ? -101 : -102;
                        UploadStatusListener statusListener = this.listener;
                        if (statusListener != null) {
                            statusListener.onLisenterUploadLogStatus(pushParams.uploadKey, code);
                        }
                    }
                    if (this.request.needUpload) {
                        try {
                            LogUploader pushUploader = this.logUploader;
                            LogUploadParams bodyParams = this.request;
                            HashMap paramsMap = pushUploader.buildParams(bodyParams);
                            // Push uploads add taskId; bizTaskId is sent only when it is
                            // non-empty.
                            paramsMap.put("taskId", this.request.taskId);
                            LogUploadParams taskParams = this.request;
                            if (taskParams.uploadType == 2 && !TextUtils.isEmpty(taskParams.bizTaskId)) {
                                paramsMap.put("bizTaskId", taskParams.bizTaskId);
                            }
                            code = parseUploadResult(pushUploader.upload(bodyParams, paramsMap));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            code = -1;
                        }
                        if (code == 0) {
                            result = 1;
                        }
                        if (result == 0) {
                            Logan.notify(this.request.date, null);
                        }
                        UploadSwitch pushSwitch = UploadSwitch.INSTANCE;
                        LogUploadParams pushedParams = this.request;
                        if (pushSwitch.snifferEnabled) {
                            SnifferConfig.report((int) pushedParams.fileSize, code, "logan/v2/push_upload");
                        }
                        if (result != 0) {
                            uploadRecord.state = 5;
                            result = -103;
                        } else {
                            uploadRecord.state = 4;
                            result = -104;
                        }
                    } else {
                        // When no upload happens, the status is the start-report code, or 0 if the
                        // start was already reported.
                        uploadRecord.state = 4;
                        result = code;
                    }
                    this.trace.record(uploadRecord);
                    UploadStatusListener pushListener = this.listener;
                    if (pushListener != null) {
                        pushListener.onLisenterUploadLogStatus(this.request.uploadKey, result);
                        break;
                    }
                    break;
            }
            // && binds tighter than ||. The file is deleted after a successful upload when
            // incremental upload is on, or, whatever the outcome, when the date equals today's
            // millisecond value as a string.
            if (Logan.enableIncrementalUpload && result == -103 || this.request.date.equals(String.valueOf(LoganUtils.currentDayMillis()))) {
                file.delete();
            }
        }
        finishTask();
    }

    /**
     * Returns 0 when "success" is true. Otherwise it returns the server "code", with positive
     * values raised by 1000 (code 5 becomes 1005) and a missing code giving -1. It throws
     * JSONException when the body is not a JSON object.
     */
    public final int parseUploadResult(byte[] response) throws JSONException {
        if (response == null) {
            return -1;
        }
        // Decodes with the platform default charset.
        String body = new String(response);
        int innerLog = Logan.INNER_LOG;
        if (TextUtils.isEmpty(body)) {
            return -1;
        }
        JSONObject json = new JSONObject(body);
        int i = 0;
        if (!json.optBoolean("success", false)) {
            // Positive server error codes are shifted above 1000.
            i = json.optInt("code", -1);
            if (i > 0) {
                i += 1000;
            }
        }
        String taskId = null;
        try {
            String data = json.optString("data");
            // A literal "null" data string is skipped like an empty one.
            if (!TextUtils.isEmpty(data) && !data.equalsIgnoreCase("null")) {
                taskId = new JSONObject(data).optString("taskid");
            }
        } catch (JSONException e) {
            // Malformed data carries no task id.
        }
        // A task id found in the reply is passed to Logan.notify under the upload key, whether or
        // not the upload succeeded.
        if (!TextUtils.isEmpty(taskId)) {
            Logan.notify(this.request.uploadKey, taskId);
        }
        return i;
    }

    public LogUploadTask(LogUploadParams logUploadParams) {
        super(logUploadParams);
    }
}
