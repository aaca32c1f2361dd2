package com.meituan.android.downloadmanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.meituan.android.downloadmanager.callback.InfoLoadCallback;
import com.meituan.android.downloadmanager.callback.LoadCallback;
import com.meituan.android.downloadmanager.model.Request;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's side of the download service: it binds the service, queues what is asked before the
 * binding is up and runs the queue once it is, and posts the service's callbacks on the main
 * thread (handler): a download asked with a callback registers the callback's stub under the
 * request key, and the stub posts what the service tells on the handler.
 */
public class MultiDownloadManager {
    /**
     * Volatile, so a manager set on one thread is seen fully built by the others.
     */
    public static volatile MultiDownloadManager instance;

    public final Context context;
    /**
     * Built on the main looper, so posted callbacks run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so the connect loop iterates a snapshot and removing entries during the loop
     * is allowed.
     */
    public final List<Runnable> pendingMessages = new CopyOnWriteArrayList<>();
    public volatile IMultiDownloadService service;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The service is set before the queue runs, since each queued message calls it.
            service = (IMultiDownloadService) binder;
            for (Runnable message : pendingMessages) {
                // Removed before running, so a message runs at most once even if the service
                // connects again.
                pendingMessages.remove(message);
                message.run();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Once unbound, new downloads go back to the queue and ask for a fresh bind.
            service = null;
        }
    };

    public MultiDownloadManager(Context context) {
        // The application context, so the binding does not hold an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void download(Request request, LoadCallback callBack) {
        download(request, new LoadCallbackStub(this, callBack, request.url));
    }

    public void download(Request request, InfoLoadCallback callBack) {
        download(request, new InfoLoadCallbackStub(this, callBack, request.url));
    }

    /** As the connectivity receiver resubmits a download: at once when bound, else queued and bound. */
    private void download(Request request, ICallbackService stub) {
        // The stub is registered before the download starts, so it hears the first events.
        Runnable message = () -> {
            try {
                service.registerCallback(request.requestKey, stub);
                new DownloadAction(this, request).execute();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        };
        if (service != null) {
            message.run();
            return;
        }
        pendingMessages.add(message);
        // The bind is asked only while the service is still unbound; the queued message then runs
        // from onServiceConnected.
        synchronized (this) {
            if (service == null) {
                context.bindService(new Intent(context, MultiDownloadService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }
}
