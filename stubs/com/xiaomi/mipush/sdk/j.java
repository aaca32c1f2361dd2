package com.xiaomi.mipush.sdk;

import java.util.ArrayList;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class j implements Runnable {
    private final ArrayList<Object> queue;

    public j(ArrayList<Object> queue) {
        this.queue = queue;
    }

    /** Drains the queue. */
    @Override
    public void run() {
        synchronized (queue) {
            queue.clear();
        }
    }
}
