package androidx.core.app;

import com.android.scancenter.scan.api.api21.Api21Scanner;
import com.android.scancenter.scan.callback.CachingScanCallback;
import com.android.scancenter.scan.callback.ScanResultForwarder;
import com.android.scancenter.scan.chain.ScanThrottleCheck;
import com.android.scancenter.scan.exception.ScanException;
import com.android.scancenter.scan.setting.ScanSetting;
import com.meituan.metrics.ObjectHolder;

/**
 * Runs one of several posted jobs picked by kind, on the thread it is posted to; target and arg
 * are what that job needs. Scan center: 6 hands a forwarded scan error to the location provider,
 * 8 a cached callback's scan error to its listener, 9 starts a scan that passed the throttle check
 * on the main thread. Kinds 3 and 12 (locate), 18, 19 and 21 to 23 (tunnel kit, pike) belong to
 * those parts.
 */
public final class b implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public b(int kind, Object target, Object arg, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public b(int kind, Object target, Object arg) {
        this(kind, target, arg, false);
    }

    public b(Object target, int kind) {
        this(kind, target, null, false);
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((ScanResultForwarder) target).locationProvider.onError((ScanException) arg);
                return;
            case 8:
                ((CachingScanCallback) target).metrics.onError((ScanException) arg);
                return;
            case 9: {
                com.bumptech.glide.load.engine.cache.c chain = (com.bumptech.glide.load.engine.cache.c) arg;
                Api21Scanner scanner = ((ScanThrottleCheck) target).helper;
                scanner.startScan((ScanSetting) chain.e, (ObjectHolder) chain.d);
                return;
            }
            default:
                return;
        }
    }
}
