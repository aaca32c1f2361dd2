package com.meituan.passport.exception.monitor;

import com.meituan.android.common.sniffer.ReporterProxy;
import com.meituan.passport.exception.ApiException;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Reports the login SDK's errors under its business name through the sniffer reporter.
 */
public final class ExceptionMonitor {
    private static final ExceptionMonitor INSTANCE = new ExceptionMonitor();
    public final AtomicReference<Object> reference = new AtomicReference<>();

    public static ExceptionMonitor getInstance() {
        return INSTANCE;
    }

    public static String getBusiness() {
        return "passport";
    }

    public void record(ApiException apiException) {
        HashMap<String, Object> details = new HashMap<>();
        details.put("code", apiException.code);
        details.put("message", apiException.getMessage());
        ReporterProxy.INSTANCE.report(getBusiness(), "passport_exception", "api_exception",
                String.valueOf(apiException.code), "", details);
    }
}
