package com.meituan.android.downloadmanager;

/** A download's progress, told on the manager's handler to an info callback. */
public class ProgressMessage implements Runnable {
    public final InfoLoadCallbackStub stub;
    public final long loaded;
    public final long total;

    public ProgressMessage(InfoLoadCallbackStub stub, long loaded, long total) {
        this.stub = stub;
        this.loaded = loaded;
        this.total = total;
    }

    @Override
    public void run() {
        // The url is copied over each time, because the callback reads it from info rather than
        // from the stub.
        stub.info.url = stub.url;
        stub.info.loaded = loaded;
        stub.info.totalLength = total;
        if (stub.callBack != null) {
            stub.callBack.onLoadProgress(stub.info);
        }
    }
}
