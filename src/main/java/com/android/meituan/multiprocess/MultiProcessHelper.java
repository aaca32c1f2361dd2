package com.android.meituan.multiprocess;

import com.android.scancenter.scan.api.CompositeHandler;
import com.android.scancenter.scan.api.ScanResultHandler;
import com.android.scancenter.scan.callback.CachingScanCallback;
import com.android.scancenter.scan.callback.ScanCallback;
import com.android.scancenter.scan.callback.ScanListener;
import com.android.scancenter.scan.callback.ScanResultForwarder;
import com.android.scancenter.scan.setting.ScanSetting;
import com.meituan.android.common.locate.provider.BeaconScanCallback;
import com.meituan.metrics.ObjectHolder;

/**
 * Builds the per-setting result callback that Api21Scanner stores for a scan session. The
 * listener the scan chain hands in is the ObjectHolder around the beacon callback: batched scans
 * (type 3) get a forwarder of whole batches, the others a callback that drops repeated devices
 * as the setting's mode asks. Any other listener gets none, and the setting is not added.
 */
public final class MultiProcessHelper {

    public static ScanCallback createListener(ScanSetting config, ScanListener listener,
                                               CompositeHandler callbackHandler, ScanResultHandler resultHandler) {
        // Only the ObjectHolder form is handled. Every other listener type yields null.
        if (!(listener instanceof ObjectHolder)) {
            return null;
        }
        ObjectHolder holder = (ObjectHolder) listener;
        if (config.scanType == 3) {
            // Batched scans take the beacon callback itself. The cast throws if the holder's
            // target is some other type.
            return new ScanResultForwarder((BeaconScanCallback) holder.target, callbackHandler, config.scanMode, resultHandler);
        }
        // The holder itself is passed here. scanMode decides whether repeated devices are dropped.
        return new CachingScanCallback(holder, callbackHandler, config.scanMode);
    }
}
