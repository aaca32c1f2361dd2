/*
 * Forwards loading events received through an ICallbackService.Stub to the manager's handler,
 * posting one LoadCallbackMessage per event so the work leaves the binder thread. Every event uses
 * the same message class, and the constructor overload decides the kind: one long for start, two
 * longs for progress, a String for completion, and an int code for failure or timeout.
 */
package com.meituan.android.downloadmanager;

import android.os.RemoteException;

import com.meituan.android.downloadmanager.callback.LoadCallback;
import com.meituan.android.downloadmanager.model.DownloadException;

class LoadCallbackStub extends ICallbackService.Stub {
    final MultiDownloadManager manager;
    LoadCallback callBack;
    final String url;

    public LoadCallbackStub(MultiDownloadManager manager, LoadCallback callBack, String url) {
        this.callBack = callBack;
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void onLoadStart(long totalLength) throws RemoteException {
        this.manager.handler.post(new LoadCallbackMessage(this, totalLength));
    }

    @Override
    public void onLoadFailure(DownloadException e) throws RemoteException {
        // The exception itself is dropped and only the code 4 reaches the message, while timeouts
        // pass 3, so the handler sees no error details.
        this.manager.handler.post(new LoadCallbackMessage(this, 4));
    }

    @Override
    public void onLoadTimeOut(DownloadException e) throws RemoteException {
        this.manager.handler.post(new LoadCallbackMessage(this, 3));
    }

    @Override
    public void onLoadProgress(long loaded, long total) throws RemoteException {
        this.manager.handler.post(new LoadCallbackMessage(this, loaded, total));
    }

    @Override
    public void onLoadComplete(String filePath) throws RemoteException {
        this.manager.handler.post(new LoadCallbackMessage(this, filePath));
    }
}
