package com.meituan.android.downloadmanager;

import android.os.RemoteException;

import com.meituan.android.downloadmanager.model.Request;

/**
 * A download request waiting to be handed to the download service once it is bound.
 */
public class DownloadAction {
    public final MultiDownloadManager manager;
    public final Request request;

    public DownloadAction(MultiDownloadManager manager, Request request) {
        this.manager = manager;
        this.request = request;
    }

    public void execute() throws RemoteException {
        // Reads the manager's service at call time; it must already be bound, or this throws
        // NullPointerException.
        manager.service.download(request);
    }
}
