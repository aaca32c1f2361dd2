/*
 * Limits how often scans start, using the start times kept in helper.scanTimestamps. If at least
 * five are recorded and the first is less than 30 seconds old, it refuses with code 1001 and
 * returns false. Otherwise it starts the scan on the main thread and continues the chain. The
 * chain's d is read as the ObjectHolder and e as the ScanSetting.
 */
package com.android.scancenter.scan.chain;

import android.os.Handler;
import android.os.Looper;

import com.android.scancenter.scan.api.api21.Api21Scanner;
import com.android.scancenter.scan.exception.ScanException;
import com.android.scancenter.scan.setting.ScanSetting;
import com.meituan.metrics.ObjectHolder;

import java.util.ArrayList;

/**
 * 扫描节流检查
 */
public final class ScanThrottleCheck implements com.android.scancenter.scan.chain.ScanCheck {

    public final Api21Scanner helper;

    public ScanThrottleCheck(Api21Scanner helper) {
        this.helper = helper;
    }

    @Override
    public final boolean check(com.bumptech.glide.load.engine.cache.c chain) {
        boolean throttled = false;
        // The lock on this check object covers only reading the timestamp list.
        synchronized (this) {
            ArrayList timestamps = this.helper.scanTimestamps;
            int size = timestamps.size();
            // Example: five entries with the first at 100000 ms. At 120000 the diff is 20000, so
            // the scan is throttled; at 131000 the diff is 31000, so it is allowed.
            if (size < 5) {
                throttled = false;
            } else {
                long now = android.os.SystemClock.elapsedRealtime();
                Object first = timestamps.get(0);
                long diff = now - (Long) first;
                throttled = diff < 30000L;
            }
        }
        if (!throttled) {
            boolean isMainThread = false;
            Looper mainLooper = Looper.getMainLooper();
            Looper myLooper = Looper.myLooper();
            isMainThread = (mainLooper == myLooper);
            // startScan is always run on the main looper. From another thread it is posted, and
            // chain.h() below runs before the posted scan does.
            if (isMainThread) {
                this.helper.startScan((ScanSetting) chain.e, (ObjectHolder) chain.d);
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new androidx.core.app.b(9, this, chain, false));
            }
            return chain.h();
        } else {
            ObjectHolder metrics = (ObjectHolder) chain.d;
            // onEnabledChanged(false) is sent before the error, matching the precondition checks.
            metrics.onEnabledChanged(false);
            long now = android.os.SystemClock.elapsedRealtime();
            Object first = this.helper.scanTimestamps.get(0);
            long diff = now - (Long) first;
            StringBuilder sb = new StringBuilder();
            sb.append("scan times on android 7.0 , in 30s must less than 5 times please wait for ");
            sb.append(diff);
            sb.append(" ms");
            ScanException exception = new ScanException(1001, sb.toString());
            metrics.onError(exception);
            return false;
        }
    }
}
