package com.meituan.android.common.locate;

/**
 * One result for the listeners: the fix (null for an error result), whether it is a replay of
 * the cached fix, and the error code of an error result.
 */
public class MtLocationInfo {
    public MtLocation location;
    public boolean isCachedLocation;
    public int errorCode;
    /** Which cache the result came from; 0 for a fresh fix. */
    public int cacheIndex;

    /**
     * errorCode and cacheIndex stay 0 here; callers set them for error or cached results.
     */
    public MtLocationInfo(MtLocation location, boolean cached) {
        this.location = location;
        this.isCachedLocation = cached;
    }

    /** Receives location results. */
    public interface MtLocationInfoListener {
        void onLocationGot(MtLocationInfo info);
    }
}
