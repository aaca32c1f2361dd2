package com.meituan.android.downloadmanager;

import android.os.RemoteException;

/**
 * A message queued until the download service is bound: it then hands its action to the service.
 */
public class FailureMessage implements Runnable {
    public final DownloadAction action;

    public FailureMessage(DownloadAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        try {
            action.execute();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
