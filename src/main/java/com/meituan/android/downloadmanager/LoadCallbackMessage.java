package com.meituan.android.downloadmanager;

/**
 * One download callback told on the manager's handler to a plain callback, by kind: 0 start, 1
 * progress, 2 complete, 3 time-out, 4 failure.
 */
public class LoadCallbackMessage implements Runnable {
    public final LoadCallbackStub stub;
    public final int kind;
    public long loaded;
    public long total;
    public String filePath;

    /**
     * The base constructor, used alone for kinds 3 and 4, which carry no data.
     */
    public LoadCallbackMessage(LoadCallbackStub stub, int kind) {
        this.stub = stub;
        this.kind = kind;
    }

    public LoadCallbackMessage(LoadCallbackStub stub, long totalLength) {
        this(stub, 0);
        this.total = totalLength;
    }

    public LoadCallbackMessage(LoadCallbackStub stub, long loaded, long total) {
        this(stub, 1);
        this.loaded = loaded;
        this.total = total;
    }

    public LoadCallbackMessage(LoadCallbackStub stub, String filePath) {
        this(stub, 2);
        this.filePath = filePath;
    }

    @Override
    public void run() {
        // A stub without a callback drops every kind.
        if (stub.callBack == null) {
            return;
        }
        switch (kind) {
            case 0:
                stub.callBack.onLoadStart(total);
                break;
            case 1:
                stub.callBack.onLoadProgress(loaded, total);
                break;
            case 2:
                stub.callBack.onLoadComplete(filePath);
                break;
            case 3:
                stub.callBack.onLoadTimeOut();
                break;
            // Covers kind 4 and any other value not listed, all told as failure.
            default:
                stub.callBack.onLoadFailure();
                break;
        }
    }
}
