package com.meituan.android.downloadmanager;

import android.os.RemoteException;

import com.meituan.android.downloadmanager.model.DownloadException;

/**
 * A message queued until the download service is bound: it then hands its action to the service.
 * Made with an info callback's stub instead, it tells that callback a failure (kind 1) or a
 * time-out (kind 0) on the manager's handler.
 */
public class FailureMessage implements Runnable {
    public final DownloadAction action;
    public InfoLoadCallbackStub stub;
    public DownloadException exception;
    public int kind;

    public FailureMessage(DownloadAction action) {
        this.action = action;
    }

    public FailureMessage(InfoLoadCallbackStub stub, DownloadException exception, int kind) {
        // The cast selects the action constructor. action stays null, so run always takes the stub
        // branch.
        this((DownloadAction) null);
        this.stub = stub;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A stub makes this a callback message; otherwise it runs the queued action.
        if (stub != null) {
            stub.info.url = stub.url;
            if (stub.callBack == null) {
                return;
            }
            // Only kind 1 is a failure; every other value, not just 0, is told as a time-out.
            if (kind == 1) {
                stub.callBack.onLoadFailure(stub.info, exception);
            } else {
                stub.callBack.onLoadTimeOut(stub.info, exception);
            }
            return;
        }
        try {
            // Needs an action and a bound service. A RemoteException is printed and the message is
            // dropped.
            action.execute();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
