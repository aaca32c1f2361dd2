package androidx.core.app;

import com.android.scancenter.scan.api.api21.Api21Scanner;
import com.android.scancenter.scan.callback.CachingScanCallback;
import com.android.scancenter.scan.callback.ScanResultForwarder;
import com.android.scancenter.scan.chain.ScanThrottleCheck;
import com.android.scancenter.scan.exception.ScanException;
import com.android.scancenter.scan.setting.ScanSetting;
import com.meituan.metrics.ObjectHolder;

/**
 * A short-named runnable whose run() switches on a kind, its cases from different parts, run on
 * the thread it is posted to; target and value are what that job needs. Locate: 3 hands the
 * retrieved typeface to the font request callback (an androidx.activity.result.contract.a).
 * Scan center: 6 hands a forwarded scan error to the location provider, 7 tells a cached
 * callback's beacon listener that a device came in, so its scan counts as running, 8 a cached callback's scan
 * error to its listener, 9 starts a scan that passed the throttle check on the main thread.
 * Kinds 12 (monitor queue flush), 18, 19 and 23 (tunnel kit, pike) belong to those parts. Pike: 21
 * sends a failed request again on its client (target the handler's Logger, whose target is the
 * client; value the request), 22 fails the requests a tunnel error left waiting (target the
 * client, value their list).
 */
public final class b implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;
    public final boolean flag;

    public b(int kind, Object target, Object value) {
        this(kind, target, value, false);
    }

    public b(int kind, Object target, Object value, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.flag = flag;
    }

    /**
     * Here target comes before kind, unlike in the other constructors, and value is null.
     */
    public b(Object target, int kind) {
        this(kind, target, null, false);
    }

    @Override
    public void run() {
        // Kinds without a case here, including 12, 18, 19 and 23, do nothing.
        switch (kind) {
            case 3:
                ((androidx.activity.result.contract.a) target).onTypefaceRetrieved(value);
                break;
            case 6:
                ((ScanResultForwarder) target).locationProvider.onError((ScanException) value);
                break;
            case 7:
                ((com.meituan.android.common.locate.provider.BeaconScanCallback) ((CachingScanCallback) target).metrics.getTarget()).onEnabledChanged(true);
                break;
            case 8:
                ((CachingScanCallback) target).metrics.onError((ScanException) value);
                break;
            case 9: {
                // value carries the scan setting in e and the result holder in d, and the throttle
                // check's helper starts the scan.
                com.bumptech.glide.load.engine.cache.c chain = (com.bumptech.glide.load.engine.cache.c) value;
                Api21Scanner scanner = ((ScanThrottleCheck) target).helper;
                scanner.startScan((ScanSetting) chain.e, (ObjectHolder) chain.d);
                break;
            }
            case 21:
                ((com.dianping.sdk.pike.service.PikeClient) ((com.meituan.android.common.unionid.oneid.log.Logger) target).target)
                        .enqueue((com.dianping.sdk.pike.service.PikeRequest) value, false);
                break;
            case 22:
                // Each waiting request fails with code -65 and "tunnel error". A null list throws
                // NullPointerException before any request fails.
                for (Object request : (java.util.List<?>) value) {
                    ((com.dianping.sdk.pike.service.PikeClient) target).failRequest((com.dianping.sdk.pike.service.PikeRequest) request, -65, "tunnel error");
                }
                break;
            default:
                break;
        }
    }
}
