package com.meituan.android.common.locate;

import android.content.Context;

import com.meituan.android.common.locate.reporter.ReportSwitch;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.CallFactory;

import meituan.okhttp3.OkHttpClient;

/**
 * Builds the process's master locator: the SDK's common init, then its locators and its config
 * registration (LocatorInitTask, start-up kind), and where this process collects, the collector.
 */
public final class MasterLocatorFactoryImpl {
    /** The master locator the app's start built; null before. */
    public static volatile MasterLocatorImpl masterLocator;

    private MasterLocatorFactoryImpl() {
    }

    /** Gives the SDK its application context (the one its parts read), once. */
    public static void commonInit(Context context, String authKey, Interceptor interceptor, CallFactory callFactory) {
        // Only the first context is kept. Taking the application context means a passed activity
        // is not held.
        if (io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e == null) {
            io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e = context.getApplicationContext();
        }
    }

    /** The master locator over the given client, built and started up once per process. */
    public static synchronized MasterLocatorImpl createMasterLocator(Context context, OkHttpClient client) {
        // Synchronized with this check, there is one locator per process. Later calls return it
        // whatever client they pass.
        if (masterLocator == null) {
            MasterLocatorImpl locator = new MasterLocatorImpl(context);
            // Start-up finishes before the locator is published, so callers never get one whose
            // locators are not yet set up.
            new LocatorInitTask(context, null, null, OkHttpCallFactory.create(client), client, 0, 0, locator, new ReportSwitch(client)).run();
            masterLocator = locator;
            // The report switch is handed over only where this process collects: collection starts.
            if (com.meituan.android.common.locate.locator.SignalLocator.getInstance(context, client, 0).reportSwitch != null) {
                new com.meituan.android.common.locate.reporter.LocationReportTask(context, 0).run();
            }
        }
        return masterLocator;
    }
}
