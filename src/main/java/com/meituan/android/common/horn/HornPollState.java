package com.meituan.android.common.horn;

import java.util.concurrent.ConcurrentHashMap;

public final class HornPollState {
    public String key;
    public int pollCount;
    public FetchTrigger callback;

    /**
     * 判断该 key 是否需要在当前轮询周期被触发。
     * - HornKeyReporter.isExcluded 的 key 始终返回 true
     * - 查配置拿 interval（默认 1）→ -1 跳过 → 递增 pollCount → 达到 interval → 重置并返回 true
     * @return true 表示该 key 需要在本轮被触发
     */
    public final boolean shouldPoll() {
        String key = this.key;
        if (HornKeyReporter.isExcluded(key)) return true;
        CacheEntry entry = (CacheEntry) ((ConcurrentHashMap) HornConfig.current().entries).get(key);
        int interval = entry != null ? entry.interval : 1;
        int count = pollCount;
        // An interval of -1 disables the key without touching pollCount. With interval 3 the calls
        // return false, false, true, then the count restarts from 0. Intervals of 0 or 1 return
        // true on every call.
        if (interval == -1) return false;
        pollCount = ++count;
        if (count < interval) return false;
        pollCount = 0;
        return true;
    }
}
