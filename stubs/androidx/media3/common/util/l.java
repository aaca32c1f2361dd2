// Stand-in for Media3's display-info telephony callback (short name l; Media3 is not served): on
// API 31+ it refines a 4G connection to 5G NSA (10) when the display shows 5G, else keeps 4G (5).
package androidx.media3.common.util;

import android.annotation.TargetApi;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

@TargetApi(31)
public final class l extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final n observer;

    public l(n observer) {
        this.observer = observer;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        // LTE Advanced Pro counts as 5G NSA here, unlike Media3, which reports it as 4G.
        int override = info.getOverrideNetworkType();
        boolean fiveG = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO;
        n.b(observer, fiveG ? 10 : 5);
    }
}
