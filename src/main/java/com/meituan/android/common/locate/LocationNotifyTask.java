/*
 * Delivers one stored MtLocationInfo to one listener by calling its onLocationGot when run. A null
 * listener makes the run do nothing, while a null info is passed through as is.
 */
package com.meituan.android.common.locate;

public final class LocationNotifyTask implements Runnable {

    public final MtLocationInfo.MtLocationInfoListener _TargetListener;
    public final MtLocationInfo _NotifyLastLocation;

    public LocationNotifyTask(MtLocationInfo.MtLocationInfoListener cacheListener, MtLocationInfo cacheLastLocation) {
        _TargetListener = cacheListener;
        _NotifyLastLocation = cacheLastLocation;
    }

    @Override
    public void run() {
        if (_TargetListener != null) {
            this._TargetListener.onLocationGot(_NotifyLastLocation);
        }
    }
}
