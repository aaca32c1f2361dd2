/*
 * Coordinates a batch of upload tasks. Each task reports through onFileDone, and only the call
 * that brings pendingCount to zero logs the collected errors, persists the file-id set and byte
 * count, and clears uploading. onDate marks the byte count for reset at that point.
 */
package com.meituan.android.common.metricx.fileuploader;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.helpers.DateListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class FileUploader implements DateListener {

    public final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public final ConcurrentHashMap errors = new ConcurrentHashMap();

    public FileUpLoadConfig config;
    public HashSet fileIdSet = new HashSet();

    public final AtomicInteger pendingCount = new AtomicInteger(0);
    public final AtomicLong uploadedBytes = new AtomicLong(0L);

    public volatile boolean uploading = false;
    public volatile boolean initialized = false;
    public volatile boolean hasFailure = false;

    public static volatile FileUploader instance;
    public CIPStorageCenter storage;

    public final FileUploadSetSerializer setSerializer = new FileUploadSetSerializer(this);

    @Override
    public final void onDate(String date) {
        this.hasFailure = true;
    }

    /**
     * pendingCount must equal the number of tasks before they start. With 3 pending, only the
     * third call does the work, and starting from 0 the count goes negative and never reaches
     * zero.
     */
    public final void onFileDone(HashMap fileIds) {
        if (this.pendingCount.decrementAndGet() == 0) {
            Log.Builder builder = (new Log.Builder(this.gson.toJson(this.errors))).generalChannelStatus(true).tag("mobile.file.upload");

            Babel.logEvent(builder.build());
            this.storage.setObject("file_id", fileIds.keySet(), this.setSerializer);
            // If onDate has fired, the stored and in-memory byte totals restart at 0 and the flag
            // is cleared for the next round. Otherwise the running total is saved.
            if (!this.hasFailure) {
                this.storage.setLong("cost_bytes", this.uploadedBytes.get());
            } else {
                this.storage.setLong("cost_bytes", 0L);
                this.uploadedBytes.set(0L);
                this.hasFailure = false;
            }

            this.uploading = false;
        }

    }
}
