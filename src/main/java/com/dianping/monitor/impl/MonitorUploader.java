package com.dianping.monitor.impl;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds the monitor's uploads that wait to go out; a flush runs them all, in order.
 */
public final class MonitorUploader {
    public final ConcurrentLinkedQueue<Runnable> uploads = new ConcurrentLinkedQueue<>();

    public static void flush(MonitorUploader uploader) {
        Runnable upload;
        // Each upload is taken off the queue before it runs. Uploads added during the flush also
        // run, and if one throws, the rest stay queued.
        while ((upload = uploader.uploads.poll()) != null) {
            upload.run();
        }
    }
}
