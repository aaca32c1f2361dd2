package com.meituan.android.common.unionid.oneid.oaid;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds the device's OAID: the last vendor result, the id kept in storage and why it is empty,
 * and the callbacks waiting for a fetch. One fetch runs at a time (mIsRunning); waiters block on
 * mCondition under mLock.
 */
public final class OaidManager {
    private static final String STORAGE = "oneid_shared_oneid";
    private static volatile OaidManager instance;
    /** True once a fetched id differs from the one stored before. */
    public static volatile boolean mChanged;

    public volatile OaidResult sdkRes;
    public volatile String mOaid;
    public final ReentrantLock mLock = new ReentrantLock();
    public final Condition mCondition = mLock.newCondition();
    public final AtomicBoolean mIsRunning = new AtomicBoolean(false);
    public final AtomicBoolean mUpdated = new AtomicBoolean(false);
    public final List<OaidCallback> callbacks = new ArrayList<>();

    /**
     * Double-checked on the volatile field; one manager per process.
     */
    public static OaidManager getInstance() {
        if (instance == null) {
            synchronized (OaidManager.class) {
                if (instance == null) {
                    instance = new OaidManager();
                }
            }
        }
        return instance;
    }

    public boolean isLimitAdTrackingEnabled() {
        OaidResult result = sdkRes;
        // False until a vendor result is held.
        return result != null && result.limited;
    }

    /** The HarmonyOS version the system reports, "" on other systems. */
    public String getHarmonyOsVersion() {
        String version = DeviceRomUtil.getSystemProperty("hw_sc.build.platform.version");
        // "" when the property is missing.
        return version == null ? "" : version;
    }

    /** Stores a non-empty fetched id, noting whether it changed. */
    public void saveOaid(Context context, OaidResult result) {
        // An empty result leaves the stored id, mOaid and mChanged as they were.
        if (result == null || TextUtils.isEmpty(result.oaid)) {
            return;
        }
        CIPStorageCenter storage = CIPStorageCenter.instance(context, STORAGE, 2);
        String stored = storage.getString("oaid", "");
        // True only when an id was stored before and differs. Example: nothing stored, then "x"
        // gives false; "x" stored, then "y" gives true.
        mChanged = !TextUtils.isEmpty(stored) && !stored.equals(result.oaid);
        storage.setString("oaid", result.oaid);
        mOaid = result.oaid;
    }

    /** Stores why the id came back empty (200 null id, 400 no provider, 500 limited, 600 I/O). */
    public void saveOaidStatus(Context context, int status) {
        CIPStorageCenter.instance(context, STORAGE, 2).setInteger("oaid_status", status);
    }

    /** Hands the fetch result to every waiting callback, once. */
    public void callback(Context context, OaidResult result) {
        List<OaidCallback> waiting;
        synchronized (callbacks) {
            // Copied and cleared under the lock, so no callback is called twice. Callbacks added
            // during the loop wait for the next result, and the callbacks run outside the lock.
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (OaidCallback callback : waiting) {
            // Success also needs a non-empty id. A success with an empty id goes to onFail with
            // its errorMsg.
            if (result != null && result.success && !TextUtils.isEmpty(result.oaid)) {
                if (callback instanceof OaidResultListener) {
                    ((OaidResultListener) callback).onSuccuss(mChanged, result.oaid, result.limited, OaidSource.SYSTEM);
                } else {
                    callback.onSuccuss(mChanged, result.oaid, result.limited);
                }
            } else {
                // A null result means no vendor reader was found.
                callback.onFail(result == null ? "no oaid provider" : result.errorMsg);
            }
        }
    }

    public JSONObject getOaidMsgJSONObject(OaidResult result, boolean updated) {
        JSONObject json = new JSONObject();
        try {
            json.put("updated", updated);
            // Without a result only "updated" is written. org.json drops null values, so a null
            // oaid or errorMsg leaves its key out.
            if (result != null) {
                json.put("success", result.success);
                json.put("oaid", result.oaid);
                json.put("limited", result.limited);
                json.put("errorMsg", result.errorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
