package com.meituan.android.common.locate.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A locate task run off the main thread: doInBackground on the locate pool, then onPostExecute
 * with its result on the main thread.
 */
public abstract class LocateAsyncTask {

    public abstract Object doInBackground();

    public void onPostExecute(Object result) {
    }

    public final void execute() {
        LocateThreadPool.getInstance().execute(() -> {
            Object result = doInBackground();
            // Posts to the main looper whichever pool thread did the work; onPostExecute does
            // nothing unless overridden.
            new Handler(Looper.getMainLooper()).post(() -> onPostExecute(result));
        });
    }
}
