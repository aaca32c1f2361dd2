/*
 * Holds one lazily created registry that maps broadcast receivers to resume states, created under
 * double-checked locking so concurrent first calls share one instance.
 */
package com.meituan.passport;

import android.content.BroadcastReceiver;

import com.meituan.passport.handler.resume.ResumeState;

import java.util.HashMap;

public final class ResumeHandlerRegistry {
    public static volatile ResumeHandlerRegistry instance;
    public HashMap receivers;

    public static ResumeHandlerRegistry getInstance() {
        if (instance == null) {
            synchronized (ResumeHandlerRegistry.class) {
                if (instance == null) {
                    ResumeHandlerRegistry resumeHandlerRegistry = new ResumeHandlerRegistry();
                    resumeHandlerRegistry.receivers = new HashMap();
                    instance = resumeHandlerRegistry;
                }
            }
        }
        return instance;
    }

    public void unregisterResumeHandler(BroadcastReceiver broadcastReceiver, ResumeState resumeState) {
        // Clears the entry only when the stored state is the same object as the one given; the key
        // stays in the map with a null value rather than being removed.
        if (this.receivers.containsKey(broadcastReceiver) && this.receivers.get(broadcastReceiver) == resumeState) {
            this.receivers.put(broadcastReceiver, (Object) null);
        }
    }
}
