/*
 * A process-wide publish/subscribe hub. Callers register a ReceivedActionCallback, and publish
 * passes every action and JSONObject to each registered callback synchronously, on the publishing
 * thread. All access to the list is locked on the list itself.
 */
package com.sankuai.titans.protocol.utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PublishCenter {

    public interface ReceivedActionCallback {
        void onReceivedAction(String action, JSONObject data);
    }

    /**
     * The holder's static field is created by class initialization on the first getInstance call,
     * giving lazy, thread-safe construction without explicit locking.
     */
    public static class SingleTon {
        private static final PublishCenter sInstance = new PublishCenter();

        private SingleTon() {
        }
    }

    private final List<ReceivedActionCallback> mCallbackList = new ArrayList<>();

    private PublishCenter() {
    }

    public static PublishCenter getInstance() {
        return SingleTon.sInstance;
    }

    public void publish(String action, JSONObject data) {
        // The lock is held while callbacks run, so register and unregister calls from other
        // threads wait until every callback has returned.
        synchronized (mCallbackList) {
            for (final ReceivedActionCallback callback : mCallbackList) {
                if (callback == null) {
                    continue;
                }
                callback.onReceivedAction(action, data);
            }
        }
    }

    public void registerCallback(ReceivedActionCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (mCallbackList) {
            // contains uses equals, so registering the same callback twice keeps one entry and it
            // is notified once per publish.
            if (!mCallbackList.contains(callback)) {
                mCallbackList.add(callback);
            }
        }
    }

    public void unregisterCallback(ReceivedActionCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (mCallbackList) {
            // Removing a callback that was never registered has no effect.
            mCallbackList.remove(callback);
        }
    }
}
