package com.meituan.android.common.statistics.Interface;

/**
 * What the app tells analytics about the current user and install: each event carries them.
 */
public abstract class AbsEnvironment {
    /**
     * Written to every event as "ch". A null value leaves the field out.
     */
    public abstract String getCh();

    /**
     * Written to every event as "uid". A null value leaves the field out.
     */
    public abstract String getUid();
}
