/*
 * Receives results of Koom's so loading; on completion it sets the static Koom.mSoLoaded flag and
 * stores is_so_loaded as true in KoomPrefs, recording the load both in memory and in preferences.
 */
package com.meituan.android.common.metricx.koom;

import com.meituan.android.common.metricx.utils.Listener;

public final class KoomSoLoadListener implements Listener {
    public KoomSoLoadListener() {
    }

    @Override
    public void onResult(String message) {
        _COROUTINE.a.K(3, "Metrics.Koom", message);
    }

    @Override
    public void onComplete() {
        Koom.mSoLoaded = true;
        KoomPrefs prefs = KoomPrefs.getInstance();
        prefs.putBoolean("is_so_loaded", true);
        _COROUTINE.a.K(3, "Metrics.Koom", "onLoadSuccess");
    }
}
