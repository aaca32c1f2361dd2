package com.dianping.dataservice.cache;

/**
 * A receiver of cache answers; MApiCacheCallback implements it and calls no members of it.
 */
public interface CacheCallback {
}
