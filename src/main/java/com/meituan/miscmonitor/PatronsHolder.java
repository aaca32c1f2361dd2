package com.meituan.miscmonitor;

import com.dianping.networklog.Logan;
import com.dianping.networklog.LogUploadParams;
import com.dianping.networklog.LogUploadTask;
import com.dianping.networklog.LoganUtils;
import com.dianping.sharkpush.PushCallback;
import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule;

import java.io.File;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

/**
 * The misc monitor's patron holder, built with a kind number: the process's holder (kind 0) that
 * patron set-up runs on once, Babel's config, and a skyeye module for the operator-login monitor
 * keys, and (kind 6) the "logan_shark_push" command's callback: a push names a log day
 * ("yyyy-MM-dd" under "date") and its task ids, and that day's file is uploaded as a pushed task.
 */
public class PatronsHolder implements SkyeyeModule, PushCallback {

    public static volatile PatronsHolder instance;
    /** Set once patron set-up has run in this process. */
    public static volatile boolean initialized;

    /** The union id Babel's config reports with: the network stack's. */
    public static String getUnionId() {
        return com.dianping.nvnetwork.NVGlobal.unionid();
    }

    public final int kind;

    public PatronsHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMessage(String command, byte[] message) {
        // Only the kind 6 holder handles pushes; other kinds and null messages are ignored.
        if (kind != 6 || message == null) {
            return;
        }
        try {
            JSONObject task = new JSONObject(new String(message, StandardCharsets.UTF_8));
            // A missing "date", or one the format can't read, throws and is logged below.
            long day = LoganUtils.getDateFormat().parse(task.getString("date")).getTime();
            LogUploadParams params = new LogUploadParams();
            File file = Logan.logFile(day);
            params.date = file.getName();
            // A day with no log file is still sent as a task, with a null path.
            params.filePath = file.isFile() ? file.getPath() : null;
            // An absent id is read as null, not as an empty string.
            params.taskId = task.optString("taskId", null);
            params.bizTaskId = task.optString("bizTaskId", null);
            params.uploadKey = params.taskId;
            // Type 2 marks the upload as a pushed task.
            params.uploadType = 2;
            // Runs on the push callback's thread, not on a separate one.
            new LogUploadTask(params).run();
        } catch (Exception e) {
            // Bad JSON, a missing date and an unreadable day all end here: the push is logged and
            // dropped.
            Logan.w("logan push not read: " + e, Logan.INNER_LOG);
        }
    }

    @Override
    public void onError(int code, String command, String message) {
    }
}
