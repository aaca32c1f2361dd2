/*
 * Receives download-info loading events through an ICallbackService.Stub and hands each one to the
 * manager's handler as a posted message, so the work runs on that handler's thread instead of the
 * binder thread. Start, progress and completion each get their own message type. Failures and
 * timeouts share FailureMessage and differ only by the int code passed. Every message receives
 * this stub, which gives it access to callBack, url and info.
 */
package com.meituan.android.downloadmanager;

import android.os.RemoteException;

import com.meituan.android.downloadmanager.callback.InfoLoadCallback;
import com.meituan.android.downloadmanager.model.DownloadException;
import com.meituan.android.downloadmanager.model.DownloadInfo;

class InfoLoadCallbackStub extends ICallbackService.Stub {
    InfoLoadCallback callBack;
    /**
     * Created once per stub, so every message posted from this stub can reach the same
     * DownloadInfo instance through it.
     */
    DownloadInfo info = new DownloadInfo();
    final MultiDownloadManager manager;
    final String url;

    public InfoLoadCallbackStub(MultiDownloadManager manager, InfoLoadCallback callBack, String url) {
        this.callBack = callBack;
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void onLoadStart(long totalLength) throws RemoteException {
        this.manager.handler.post(new StartMessage(this, totalLength));
    }

    @Override
    public void onLoadFailure(DownloadException e) throws RemoteException {
        this.manager.handler.post(new FailureMessage(this, e, 1));
    }

    @Override
    public void onLoadTimeOut(DownloadException e) throws RemoteException {
        this.manager.handler.post(new FailureMessage(this, e, 0));
    }

    @Override
    public void onLoadProgress(long loaded, long total) throws RemoteException {
        this.manager.handler.post(new ProgressMessage(this, loaded, total));
    }

    @Override
    public void onLoadComplete(String filePath) throws RemoteException {
        this.manager.handler.post(new CompleteMessage(this, filePath));
    }
}
