package com.meituan.android.common.locate.util;

import com.meituan.android.cipstorage.ValueSerializer;
import com.meituan.android.privacy.impl.permission.BusinessPermissionCache;
import com.meituan.android.privacy.impl.permission.CacheEntry;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * One name for several roles, as its callers use it:
 * - getInstance(): the locate SDK's single background thread (CellTrigger registers its listener
 *   there);
 * - built with a BusinessPermissionCache: the serializer that stores a business's permission
 *   statuses as {"permission": {"code": c, "timestamp": t}} and, when read back, puts them into
 *   that cache;
 * - built with a Subscriber: the error action that hands a failure to it;
 * - built empty: a named configuration (name);
 * - built with a LocatorDispatcher: a TriggerManager's host, whose forced requests go to it.
 */
public final class LocateExecutor2 implements ValueSerializer, Action1<Throwable> {
    private static volatile LocateExecutor2 instance;

    /**
     * What target holds depends on the constructor: the permission cache, the Subscriber or the
     * dispatcher; null for empty and getInstance objects.
     */
    public final Object target;
    public String name;
    /**
     * Only the getInstance() object has an executor; execute on any other object throws
     * NullPointerException.
     */
    private ExecutorService executor;

    public LocateExecutor2() {
        this.target = null;
    }

    public LocateExecutor2(Object target) {
        this.target = target;
    }

    public static LocateExecutor2 getInstance() {
        if (instance == null) {
            synchronized (LocateExecutor2.class) {
                if (instance == null) {
                    LocateExecutor2 created = new LocateExecutor2();
                    // One thread, so tasks run one at a time in the order given.
                    created.executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "Locate-single"));
                    instance = created;
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    @Override
    public String serializeAsString(Object value) {
        // Example: one entry "camera" with code 1 and timestamp 5 gives
        // {"camera":{"code":1,"timestamp":5}}.
        JSONObject json = new JSONObject();
        try {
            for (java.util.Map.Entry<String, CacheEntry> entry : ((BusinessPermissionCache) value).statusMap.entrySet()) {
                json.put(entry.getKey(), new JSONObject().put("code", entry.getValue().code).put("timestamp", entry.getValue().timestamp));
            }
        } catch (JSONException e) {
            LogUtils.log(e);
        }
        return json.toString();
    }

    @Override
    public Object deserializeFromString(String serializedValue) {
        // Entries go into the cache given at construction, which is also what is returned.
        BusinessPermissionCache cache = (BusinessPermissionCache) target;
        try {
            JSONObject json = new JSONObject(serializedValue);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String permission = keys.next();
                JSONObject item = json.getJSONObject(permission);
                CacheEntry entry = new CacheEntry();
                // A missing code or timestamp reads as 0.
                entry.code = item.optInt("code");
                entry.timestamp = item.optLong("timestamp");
                // A status already in the cache wins over the stored one.
                cache.statusMap.putIfAbsent(permission, entry);
            }
        } catch (JSONException e) {
            LogUtils.log(e);
        }
        return cache;
    }

    /**
     * Only for the object built with a Subscriber; the error goes to its onError.
     */
    @Override
    public void call(Throwable error) {
        ((Subscriber) target).onError(error);
    }
}
