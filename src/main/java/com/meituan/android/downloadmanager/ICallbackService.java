package com.meituan.android.downloadmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.meituan.android.downloadmanager.model.DownloadException;

/**
 * What a download's client hears from the download service: the start with the total length,
 * progress, the finished file, a failure or a time-out. The service and its clients share the
 * app's process, so a Stub is handed over as it is.
 */
public interface ICallbackService extends IInterface {
    void onLoadStart(long totalLength) throws RemoteException;

    void onLoadProgress(long loaded, long total) throws RemoteException;

    void onLoadComplete(String filePath) throws RemoteException;

    void onLoadFailure(DownloadException e) throws RemoteException;

    void onLoadTimeOut(DownloadException e) throws RemoteException;

    /**
     * asBinder returns the stub itself, so a client in the same process casts the binder straight
     * back, with no proxy or parceling.
     */
    abstract class Stub extends Binder implements ICallbackService {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
