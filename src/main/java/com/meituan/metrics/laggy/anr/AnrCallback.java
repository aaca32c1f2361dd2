package com.meituan.metrics.laggy.anr;

import org.json.JSONObject;

import java.util.List;

/**
 * Told of each ANR a detector finds: when, its reason text, the stacks, how it was found and the
 * extras that go with it.
 */
public interface AnrCallback {
    /**
     * Called once for each ANR found; type and extras are as the detector passes them.
     */
    void onAnrEvent(long time, String reason, List stackTraces, int type, JSONObject extras);
}
