package com.meituan.android.downloadmanager;

import android.os.RemoteException;

/**
 * One message the download service sends to each registered client callback.
 */
public interface AsyncObjectTask {
    /**
     * Called once for each registered callback; may throw RemoteException raised by that callback.
     */
    void onCallback(ICallbackService callback) throws RemoteException;
}
