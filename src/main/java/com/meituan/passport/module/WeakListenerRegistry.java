/*
 * Keeps loading-state listeners through weak references and tells each live one when the state
 * changes, so registering a listener does not keep it alive.
 */
package com.meituan.passport.module;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class WeakListenerRegistry implements ListenerRegistry {
    public ArrayList<WeakReference<StateListener>> listeners;

    @Override
    public void addListener(StateListener listener) {
        // The list is created on the first add, so notifying before that does nothing.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(new WeakReference<>(listener));
    }

    public void notifyListeners(boolean isLoading) {
        if (listeners == null) {
            return;
        }
        Iterator<WeakReference<StateListener>> iter = listeners.iterator();
        while (iter.hasNext()) {
            StateListener listener = iter.next().get();
            if (listener != null) {
                listener.onStateChanged(isLoading);
            } else {
                // Cleared entries are removed through the iterator during the pass. A listener
                // added twice is notified twice.
                iter.remove();
            }
        }
    }
}
