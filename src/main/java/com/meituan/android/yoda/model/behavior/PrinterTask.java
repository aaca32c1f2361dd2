package com.meituan.android.yoda.model.behavior;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared runnable whose only effect is to touch PrinterExecutor.EXECUTOR and so trigger its class
 * initialization.
 */
public final class PrinterTask implements Runnable {
    public static final PrinterTask INSTANCE = new PrinterTask();

    @Override
    public final void run() {
        // Reading the field makes sure the executor holder is initialized
        ScheduledExecutorService executor = PrinterExecutor.EXECUTOR;
    }
}
