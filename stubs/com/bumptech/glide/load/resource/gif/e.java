// Stand-in for the short-named class com.bumptech.glide.load.resource.gif.e that the storage
// center uses as its default engine: it runs storage tasks on one background thread, in order.
package com.bumptech.glide.load.resource.gif;

import com.meituan.android.cipstorage.StorageMarker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class e implements StorageMarker {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void a(Runnable task) {
        worker.execute(task);
    }
}
