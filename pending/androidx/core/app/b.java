package androidx.core.app;

/**
 * Stand-in for a short-named androidx.core runnable whose run() switches on a kind, its cases
 * from different parts (scan center callbacks 6 to 9, a monitor queue flush 12, tunnel heartbeats
 * 18 and 19, the locate executor's font result 3). Written so far: kind 3 hands the retrieved
 * typeface to the font request callback (an androidx.activity.result.contract.a); 6 hands a
 * forwarded scan error to the location provider, 8 a cached scan callback's error to its listener,
 * 9 starts a scan that passed the throttle check (posted to the main thread); the other kinds do
 * nothing yet.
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

    public b(Object target, int kind) {
        this(kind, target, null, false);
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((androidx.activity.result.contract.a) target).onTypefaceRetrieved(value);
                break;
            case 6:
                ((com.android.scancenter.scan.callback.ScanResultForwarder) target).locationProvider
                        .onError((com.android.scancenter.scan.exception.ScanException) value);
                break;
            case 8:
                ((com.android.scancenter.scan.callback.CachingScanCallback) target).metrics
                        .onError((com.android.scancenter.scan.exception.ScanException) value);
                break;
            case 9: {
                com.bumptech.glide.load.engine.cache.c chain = (com.bumptech.glide.load.engine.cache.c) value;
                ((com.android.scancenter.scan.chain.ScanThrottleCheck) target).helper.startScan(
                        (com.android.scancenter.scan.setting.ScanSetting) chain.e, (com.meituan.metrics.ObjectHolder) chain.d);
                break;
            }
            default:
                break;
        }
    }
}
