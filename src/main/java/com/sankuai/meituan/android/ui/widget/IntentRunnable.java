package com.sankuai.meituan.android.ui.widget;

import android.content.Intent;

import com.meituan.android.common.locate.util.LogUtils;
import com.sankuai.meituan.location.collector.io.CollectorFileManager;

/**
 * A broadcast's job run on the thread it is posted to, picked by kind. 1: the location
 * collector's store receiver got a broadcast, so the record files waiting go up now.
 */
public final class IntentRunnable implements Runnable {
    public final int kind;
    public final Intent intent;

    public IntentRunnable(int kind, Intent intent) {
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void run() {
        // Other kinds do nothing, and so does kind 1 while the file manager has no instance.
        if (kind == 1 && CollectorFileManager.instance != null) {
            // A null intent is logged as "null" instead of throwing.
            LogUtils.d("CollectorStoreUploadManager upload on " + (intent == null ? null : intent.getAction()));
            CollectorFileManager.instance.uploadFiles();
        }
    }
}
