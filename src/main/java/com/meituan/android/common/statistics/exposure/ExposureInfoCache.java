package com.meituan.android.common.statistics.exposure;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The module views being followed, by their exposure id (mreq_id). */
public final class ExposureInfoCache {
    private static final ExposureInfoCache INSTANCE = new ExposureInfoCache();
    private final Map<String, ExposureInfo> infos = new ConcurrentHashMap<>();

    private ExposureInfoCache() {
    }

    public static ExposureInfoCache getInstance() {
        return INSTANCE;
    }

    /**
     * Null ids and null infos are dropped, since ConcurrentHashMap rejects null keys and values; a
     * second info under the same id replaces the first.
     */
    public void addExposureInfo(String mreqId, ExposureInfo info) {
        if (mreqId != null && info != null) {
            infos.put(mreqId, info);
        }
    }

    public ExposureInfo getExposureInfo(String mreqId) {
        return mreqId == null ? null : infos.get(mreqId);
    }

    public void remove(String mreqId) {
        if (mreqId != null) {
            infos.remove(mreqId);
        }
    }
}
