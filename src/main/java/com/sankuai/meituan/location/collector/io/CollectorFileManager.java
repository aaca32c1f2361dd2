package com.sankuai.meituan.location.collector.io;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * The collector's store and upload side: context for the store directory, workHandler the thread
 * its broadcasts and file work run on (none until it is started), pendingFiles the listeners
 * waiting for the records written.
 */
public final class CollectorFileManager {
    public final Context context;
    public final List<Object> pendingFiles = new ArrayList<>();
    public Handler workHandler;

    public CollectorFileManager(Context context) {
        this.context = context;
    }
}
