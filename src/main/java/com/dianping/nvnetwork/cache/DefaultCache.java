/*
 * Turns a stored entry into a 200 Response marked as from cache, setting cacheValid from the
 * request's cache type and the entry's age.
 */
package com.dianping.nvnetwork.cache;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.ResponseData;

public final class DefaultCache extends BaseCache {
    @Override // com.dianping.nvnetwork.cache.BaseCache
    public final Response buildResponse(Request request, CacheEntry cacheEntry) {
        boolean zBooleanValue = false;
        if (cacheEntry != null && cacheEntry.data != null && (request.defaultCacheType() == CacheType.NORMAL || request.defaultCacheType() == CacheType.HOURLY || request.defaultCacheType() == CacheType.DAILY)) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            long j = cacheEntry.timestamp;
            // A negative age, meaning a save time later than now, never counts as fresh.
            long age = jCurrentTimeMillis - j;
            // start of the current day in UTC+8
            long jZoneOffset = jCurrentTimeMillis + 28800000L;
            // Shifting forward 8 hours, cutting to a whole day and shifting back gives local
            // midnight as a UTC instant. For example, 01:00 local is 17:00 UTC the day before, and
            // the result is 16:00 UTC of that same UTC day.
            long jStartOfDay = jZoneOffset - jZoneOffset % 86400000L - 28800000L;
            if (request.defaultCacheType() == CacheType.NORMAL) {
                // NORMAL stays fresh for 300000 ms (five minutes), HOURLY for 3600000 ms (one
                // hour), and DAILY until local midnight.
                zBooleanValue = age >= 0 && age <= 300000L;
            } else if (request.defaultCacheType() == CacheType.HOURLY) {
                zBooleanValue = age >= 0 && age <= 3600000L;
            } else if (request.defaultCacheType() == CacheType.DAILY) {
                zBooleanValue = age >= 0 && j >= jStartOfDay;
            } else {
                throw new RuntimeException("unknown cache type " + request.defaultCacheType());
            }
        }
        if (!zBooleanValue) {
            // A CRITICAL entry with a body is valid whatever its age.
            zBooleanValue = request.defaultCacheType() == CacheType.CRITICAL && cacheEntry != null && cacheEntry.data != null;
        }
        if (cacheEntry != null) {
            byte[] bArr = cacheEntry.data;
            if (bArr != null) {
                ResponseData responseData = new ResponseData();
                responseData.statusCode = 200;
                responseData.body = bArr;
                responseData.headers = BaseCache.jsonToHeaders(cacheEntry.headers);
                responseData.fromCache = true;
                responseData.cacheTime = cacheEntry.timestamp;
                responseData.cacheValid = zBooleanValue;
                return new Response(responseData);
            }
        }
        // A missing entry or body still yields status 200, with fromCache set and an error string.
        ResponseData responseData = new ResponseData();
        responseData.statusCode = 200;
        responseData.fromCache = true;
        responseData.error = "error.";
        return new Response(responseData);
    }

    public DefaultCache(com.meituan.android.common.locate.util.LocateManager locateManager) {
        super(locateManager);
    }
}
