package com.xiaomi.push;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in the login and net helpers' packet listeners. */
public final class T implements Runnable {
    /** The connection events recorded so far: type, time and whether on Wi-Fi. */
    public static final List<String> records = new CopyOnWriteArrayList<>();
    private final long time;
    private final boolean wifi;
    private final int type;

    public T(Context context, long time, boolean wifi, int type) {
        this.time = time;
        this.wifi = wifi;
        this.type = type;
    }

    @Override
    public void run() {
        records.add(type + "," + time + "," + wifi);
    }
}
