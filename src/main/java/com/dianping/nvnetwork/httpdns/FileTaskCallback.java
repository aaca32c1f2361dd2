package com.dianping.nvnetwork.httpdns;

import com.meituan.shadowsong.mss.UploadCallback;

import java.io.File;

/**
 * The result of uploading a file of kind 7 (an exit trace): once uploaded the local copy is
 * deleted; a failed upload keeps it.
 */
public final class FileTaskCallback implements UploadCallback {
    public final int kind;
    public final File file;

    public FileTaskCallback(int kind, File file) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public void onSuccess() {
        // Only kind 7 deletes its file after upload; other kinds keep theirs, and a null file is
        // skipped.
        if (kind == 7 && file != null) {
            file.delete();
        }
    }

    @Override
    public void onFailure() {
    }
}
