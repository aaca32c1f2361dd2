package com.meituan.android.downloadmanager;

/** The start of a download, told on the manager's handler to an info callback. */
public class StartMessage implements Runnable {
    public final InfoLoadCallbackStub stub;
    public final long totalLength;

    public StartMessage(InfoLoadCallbackStub stub, long totalLength) {
        this.stub = stub;
        this.totalLength = totalLength;
    }

    @Override
    public void run() {
        stub.info.url = stub.url;
        stub.info.totalLength = totalLength;
        if (stub.callBack != null) {
            stub.callBack.onLoadStart(stub.info);
        }
    }
}
