/*
 * Runnable that writes a zip stream for one source path into a named file under targetDir and, on
 * success, passes that file to MssHolder's uploader, counting its size toward the uploader's byte
 * total. On failure it records the status in the uploader's errors, deletes the file, and calls
 * onFileDone itself so the batch count still drops.
 */
package com.meituan.android.common.metricx.fileuploader;

import android.text.TextUtils;

import com.meituan.android.common.metricx.AppInfo;
import com.meituan.android.common.metricx.MetricxServices;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.yoda.callbacks.DelegatingHandler;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.shadowsong.mss.MssHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.zip.ZipOutputStream;

import org.slf4j.helpers.h;

public final class ZipUploadTask implements Runnable {

    public final FileUploader uploader;

    public ZipUploadTask(FileUploader uploader, String type, String zipPath, File uploaded, HashMap fileIds) {
        this.uploader = uploader;
        this.namePrefix = type;
        this.sourcePath = zipPath;
        this.targetDir = uploaded;
        this.fileIds = fileIds;
    }

    public final String namePrefix;
    public final String sourcePath;
    public final File targetDir;
    public final HashMap fileIds;

    @Override
    public final void run() {
        String status;
        // The name is prefix_user_time.zip, e.g. "log_42_T.zip" for prefix "log", user id "42" and
        // SNTP time T. When AppInfo has no user id the middle part is empty, giving "log__T.zip".
        StringBuilder sb = new StringBuilder();
        sb.append(ZipUploadTask.this.namePrefix);
        sb.append("_");
        AppInfo appInfo = (AppInfo) AppInfo.holder.value;
        String userId;
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getUserId())) {
            userId = appInfo.getUserId();
        } else if (MetricxServices.crashReporter != null && !TextUtils.isEmpty(null)) {
            MetricxServices.crashReporter.getClass();
            userId = null;
        } else if (MetricxServices.metrics == null || TextUtils.isEmpty(null)) {
            userId = "";
        } else {
            MetricxServices.metrics.getClass();
            userId = null;
        }

        sb.append(userId);
        sb.append("_");
        sb.append(TimeUtil.currentTimeMillisSNTP());
        sb.append(".zip");
        String zipName = sb.toString();
        File sourceFile = new File(sourcePath);
        File zipFile = new File(targetDir, zipName);
        if (zipFile.exists()) {
            zipFile.delete();
        }

        // A missing source skips writing and goes straight to the failure path with this status.
        if (!sourceFile.exists()) {
            status = "file doesn't exist!";
        } else {
            ZipOutputStream zipOutputStream = null;

            try {
                zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile.getAbsolutePath()));
                // The returned string is the status, and only the exact value "success" leads to
                // upload. A thrown error's message becomes the status instead.
                status = h.s(sourceFile, zipOutputStream, "");
            } catch (Throwable e) {
                status = e.getMessage();
            } finally {
                // Closing happens whether or not writing failed, and a close error is only logged
                // and leaves status unchanged.
                if (zipOutputStream != null) {

                    try {
                        zipOutputStream.close();
                    } catch (Throwable e) {
                        MetricxLogs.getLogger().logArgs("FileUtils", e.getMessage());
                    }

                }

            }

        }

        if (TextUtils.equals(status, "success")) {
            // Bytes are counted once the zip is ready, before the upload result is known, unless
            // the config marks traffic as whitelisted.
            if (!this.uploader.config.is_traffic_whitelist) {
                this.uploader.uploadedBytes.addAndGet(zipFile.length());
            }

            MssHolder.uploader.upload(zipFile, new DelegatingHandler(this, zipFile, false));
        } else {
            // On failure onFileDone is called here, because no upload callback is started for this
            // file.
            this.uploader.errors.put(this.namePrefix, status);
            if (zipFile.exists()) {
                zipFile.delete();
            }

            this.uploader.onFileDone(this.fileIds);
        }

    }
}
