package com.meituan.android.downloadmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.meituan.android.downloadmanager.model.Request;

/**
 * The download service's calls: start or cancel a download, register a client's callbacks under a
 * request key, and read the service's process id and a task's state. The service and its clients
 * share the app's process, so the Stub is handed over as it is.
 */
public interface IMultiDownloadService extends IInterface {
    void download(Request request) throws RemoteException;

    void cancel(String taskId) throws RemoteException;

    /**
     * Callbacks are kept per request key, and DownloadTask notifies by that key. Every client
     * under one key therefore hears the same download.
     */
    void registerCallback(String requestKey, ICallbackService callback) throws RemoteException;

    void unregisterCallback(String requestKey, ICallbackService callback) throws RemoteException;

    int getPid() throws RemoteException;

    int getDownloadState(String taskId) throws RemoteException;

    void setCallFactoryType(int callFactoryType) throws RemoteException;

    /**
     * The binder is the service object itself; MultiDownloadManager casts it back directly, which
     * holds only within one process.
     */
    abstract class Stub extends Binder implements IMultiDownloadService {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
