package com.dianping.nvnetwork.httpdns;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

/**
 * The file the DNS config's processes lock before they write it: its channel, opened once in the
 * app's files folder.
 */
public final class LockFile {
    public FileChannel lockChannel;

    public LockFile(Context context) throws FileNotFoundException {
        // Mode "rw" creates httpdns.lock when it does not exist yet.
        lockChannel = new RandomAccessFile(new File(context.getFilesDir(), "httpdns.lock"), "rw").getChannel();
    }
}
