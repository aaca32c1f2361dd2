package com.sankuai.meituan.android.knb.util;

import com.sankuai.meituan.android.knb.KNBConfigEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The debug panel's script switches: vConsole, debug script injection, and which of the
 * configured debug scripts are injected.
 */
public class JsInjector {
    /**
     * Built eagerly when the class loads, so getInstance needs no lock.
     */
    private static final JsInjector sInstance = new JsInjector();

    private final List<KNBConfigEntity.DebugJsInject> mDebugList = new ArrayList<>();
    /**
     * Guarded by this: only the synchronized methods below touch it.
     */
    private final Set<String> mInjectIds = new HashSet<>();
    private boolean mVConsole;
    private boolean mJsInject;

    public static JsInjector getInstance() {
        return sInstance;
    }

    /** The debug scripts the configuration offers. */
    public List<KNBConfigEntity.DebugJsInject> getDebugList() {
        // Returns the live list, not a copy, so a caller's changes land here.
        return mDebugList;
    }

    /**
     * True only for ids added and not since removed; adding the same id twice changes nothing.
     */
    public synchronized boolean enableInject(String labelId) {
        return mInjectIds.contains(labelId);
    }

    public synchronized void addInjectId(String labelId) {
        mInjectIds.add(labelId);
    }

    public synchronized void removeInjectId(String labelId) {
        mInjectIds.remove(labelId);
    }

    public boolean enableVConsole() {
        return mVConsole;
    }

    public void setVConsoleable(boolean enable) {
        mVConsole = enable;
    }

    public boolean enableJsInject() {
        return mJsInject;
    }

    public void setJsInjectable(boolean enable) {
        mJsInject = enable;
    }
}
