/*
 * OneIdCache subclass whose isEnabled returns true for every type, including null, after entering
 * and leaving an empty synchronized block on itself.
 */
package com.sankuai.meituan.kernel.net.httpDns;

import com.meituan.android.common.unionid.oneid.cache.OneIdCache;

public final class HttpDnsCache extends OneIdCache {
    @Override // com.meituan.android.common.unionid.oneid.cache.OneIdCache
    public final synchronized boolean isEnabled(String type) {
        synchronized (this) {
        }
        return true;
    }
}
