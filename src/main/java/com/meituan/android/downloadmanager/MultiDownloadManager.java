package com.meituan.android.downloadmanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's side of the download service: it binds the service, queues what is asked before the
 * binding is up and runs the queue once it is, and posts the service's callbacks on the main
 * thread (handler).
 */
public class MultiDownloadManager {
    public static volatile MultiDownloadManager instance;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Runnable> pendingMessages = new CopyOnWriteArrayList<>();
    public volatile IMultiDownloadService service;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = (IMultiDownloadService) binder;
            for (Runnable message : pendingMessages) {
                pendingMessages.remove(message);
                message.run();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public MultiDownloadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
