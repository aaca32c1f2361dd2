package com.meituan.android.common.metricx.fileuploader;

import android.text.TextUtils;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.kitefly.ActionTask;
import com.meituan.android.common.metricx.utils.MetricxLogs;

/**
 * Takes the file upload config from Horn ("metricx_fileupload") into the uploader that registered
 * it (the owner of kitefly ActionTask 12); a config that can't be read leaves the old one.
 */
public final class FileUploadConfigCallback implements HornCallback {

    public final ActionTask task;

    public FileUploadConfigCallback(ActionTask task) {
        this.task = task;
    }

    @Override
    public void onChanged(boolean enabled, String config) {
        // Horn off or an empty config keeps the uploader's current config.
        if (!enabled || TextUtils.isEmpty(config)) {
            return;
        }
        // The task's owner must be the FileUploader; this cast is outside the try, so another
        // owner is not caught.
        FileUploader uploader = (FileUploader) task.owner;
        try {
            FileUpLoadConfig parsed = uploader.gson.fromJson(config, FileUpLoadConfig.class);
            // Gson returns null for the JSON literal null; that too leaves the old config.
            if (parsed != null) {
                uploader.config = parsed;
            }
        } catch (Throwable e) {
            MetricxLogs.getLogger().logError("metricx_fileupload config", e);
        }
    }
}
