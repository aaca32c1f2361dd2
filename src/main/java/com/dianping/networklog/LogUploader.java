package com.dianping.networklog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.meituan.android.common.metricx.MetricxSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Talks to the log collector: tells it an upload starts (/logan/status) and sends a day's file
 * (/logan/upload), its parameters in the query.
 */
public final class LogUploader {

    public SetObjectCallback setCallback;
    public String appVersion;

    /** The active network (null without one, or before Logan has a context): trace uploads wait for a connected one. */
    public NetworkInfo getNetworkInfo() {
        Context context = Logan.context;
        // Before Logan.init the context is null, so the result is null.
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** The upload's parameters as the collector takes them. */
    public HashMap buildParams(LogUploadParams params) throws JSONException {
        HashMap map = new HashMap();
        // Every value goes in as text.
        map.put("appId", String.valueOf(Logan.appId));
        map.put("appVersion", appVersion);
        map.put("date", params.date);
        map.put("uploadKey", params.uploadKey);
        map.put("fileSize", String.valueOf(params.fileSize));
        map.put("md5", params.md5);
        return map;
    }

    /** Sends the file; the collector's answer, or null when it was not taken. */
    public byte[] upload(LogUploadParams params, HashMap query) throws JSONException {
        Uri.Builder path = Uri.parse("/logan/upload").buildUpon();
        // HashMap order is unspecified, so the query parameters come in no fixed order.
        for (Map.Entry entry : (Iterable<Map.Entry>) query.entrySet()) {
            path.appendQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        try {
            // The whole file is read into memory. A read failure gives null, the same as a
            // rejected upload.
            byte[] content = Files.readAllBytes(new File(params.filePath).toPath());
            return MetricxSettings.post(path.build().toString(), content, "application/octet-stream");
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Tells the collector a pushed upload starts, with its status; true once it is taken. */
    public boolean reportStart(LogUploadParams params) {
        try {
            JSONObject status = new JSONObject();
            status.put("uploadKey", params.uploadKey);
            status.put("taskId", params.taskId);
            status.put("statusCode", params.statusCode);
            status.put("needUpload", params.needUpload);
            // Kept on params as well as returned. A build failure counts as not taken.
            params.startReported = MetricxSettings.postJson("/logan/status", status.toString()) != null;
        } catch (JSONException e) {
            params.startReported = false;
        }
        return params.startReported;
    }
}
