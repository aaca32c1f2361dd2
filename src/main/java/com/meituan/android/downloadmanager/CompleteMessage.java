package com.meituan.android.downloadmanager;

/** A finished download, told on the manager's handler to an info callback. */
public class CompleteMessage implements Runnable {
    public final InfoLoadCallbackStub stub;
    public final String filePath;

    public CompleteMessage(InfoLoadCallbackStub stub, String filePath) {
        this.stub = stub;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        // Fills the shared info before the call so the callback sees the url and path. A stub
        // without a callback is skipped.
        stub.info.url = stub.url;
        stub.info.filePath = filePath;
        if (stub.callBack != null) {
            stub.callBack.onLoadComplete(stub.info);
        }
    }
}
