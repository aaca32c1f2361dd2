package com.meituan.snare;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A crash found in the crash files: the session id of the run it came from, which its files'
 * names contain, and the watchdog files attached to it by name. attachments and extraFiles are
 * one map under the two names its callers use.
 */
public final class CrashRecord {
    public final String id;
    public final Map<String, File> attachments = new LinkedHashMap<>();
    /**
     * This is the same map object, not a copy, so a file put under one name is seen under the
     * other.
     */
    public final Map<String, File> extraFiles = attachments;

    public CrashRecord(String id) {
        this.id = id;
    }
}
