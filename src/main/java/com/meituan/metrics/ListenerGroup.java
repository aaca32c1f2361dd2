/*
 * Passes a MetricsRecord's start and end events to every registered Listener, in list order. Both
 * dispatch methods do nothing for a null record and skip null entries. They walk a snapshot of the
 * list, so a callback can add or remove listeners without changing the current pass.
 */
package com.meituan.metrics;

import com.meituan.metrics.model.MetricsRecord;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerGroup {
    /**
     * Entries are cast to Listener on dispatch, so anything else stored here throws
     * ClassCastException when an event is sent.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    /** An entry told of each record's start and end. */
    public interface Listener {
        void onStart(MetricsRecord metricsRecord);

        void onEnd(MetricsRecord metricsRecord);
    }


    public final void dispatchStart(MetricsRecord metricsRecord) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.listeners;
        if (copyOnWriteArrayList == null || metricsRecord == null) {
            return;
        }
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            if (listener == null) {
                continue;
            }
            listener.onStart(metricsRecord);
        }
    }

   
    public final void dispatchEnd(MetricsRecord metricsRecord) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.listeners;
        if (copyOnWriteArrayList == null || metricsRecord == null) {
            return;
        }
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            if (listener == null) {
                continue;
            }
            listener.onEnd(metricsRecord);
        }
    }
}
