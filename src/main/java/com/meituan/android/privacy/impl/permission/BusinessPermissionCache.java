package com.meituan.android.privacy.impl.permission;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.locate.util.LocateExecutor2;

import java.util.concurrent.ConcurrentHashMap;

// defines a layer of cache storage for a business
// this will be in charge of persisting the cache
public final class BusinessPermissionCache {

    // name of the business using the permission
    public final String businessId;
    // the host whose storage persists this cache
    public final PermissionHost storage;
    // map of permission -> status for this particular business
    public final ConcurrentHashMap<String, CacheEntry> statusMap;

    // callback handed to the storage when this cache is read or written
    public final LocateExecutor2 locateHandler;

    /**
     * The tag is kept as the business id and also names the persisted key "businessId:" + tag.
     */
    public BusinessPermissionCache(PermissionHost hostImpl, String tag) {
        this.storage = hostImpl;
        statusMap = new ConcurrentHashMap<>();
        locateHandler = new LocateExecutor2(this);
        businessId = tag;
    }

    // records a status for the permission (keeping the previous code when none is given) and persists the cache
    public final void putStatus(String permission, Integer code) {

        // A fresh entry replaces the old one, so a null code with no previous entry stores code 0.
        CacheEntry entry = new CacheEntry();

        if (code != null) {
            entry.code = code;
        } else {
            CacheEntry old = statusMap.get(permission);
            if (old != null) {
                entry.code = old.code;
            }
        }

        entry.timestamp = System.currentTimeMillis();
        statusMap.put(permission, entry);
        // The whole cache object is written under one key per business, so every put rewrites all
        // statuses of that business.
        String tag = "businessId:" + businessId;
        ((CIPStorageCenter) storage.target).setObject(tag, BusinessPermissionCache.this, this.locateHandler);
    }
}
