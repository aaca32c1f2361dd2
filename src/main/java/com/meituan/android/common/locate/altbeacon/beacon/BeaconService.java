package com.meituan.android.common.locate.altbeacon.beacon;

import android.os.Handler;

/**
 * The beacon scanning service as the permission guard's beacon role sees it: the handler that
 * takes its messages (what 3 carries a BeaconData).
 */
public class BeaconService {
    /**
     * Set by the service; message 3 sent to it carries a BeaconData.
     */
    public Handler handler;
}
