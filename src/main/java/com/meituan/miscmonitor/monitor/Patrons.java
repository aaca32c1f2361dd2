/*
 * Sets up a native heap-region helper and, when reporting is on, runs a periodic task while the
 * app is in the foreground. initialize checks the platform, loads the native library, runs
 * nativeInit and checks the region size. With reportFlag set, it starts the schedule and registers
 * the singleton, so onForeground restarts the timer and onBackground cancels it. The
 * ScheduledFuture is static and shared.
 */
package com.meituan.miscmonitor.monitor;

import android.os.Build;

import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.AppBusHolder;
import com.meituan.android.common.metricx.helpers.BackgroundListener;
import com.meituan.android.common.metricx.helpers.ForegroundListener;
import com.meituan.android.common.unionid.oneid.network.HttpClientFactory;
import com.meituan.metrics.callback.MonitorFallbackCallback;
import com.meituan.metrics.traffic.TaskRunnable;
import com.meituan.miscmonitor.util.InternalSoLoader;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class Patrons implements BackgroundListener, ForegroundListener {
	public static final AtomicInteger retryCount = new AtomicInteger(0);
	public static volatile Patrons instance;
	public static ScheduledFuture scheduledFuture;
	/**
	 * Stored before the range checks, so it holds the measured size even when initialize rejects
	 * it.
	 */
	public static long regionSizeMb;
	public MonitorFallbackCallback config;
	public boolean enabled;
	public ScheduledExecutorService executor;
	public TaskRunnable task;

	public static Patrons getInstance() {
		if (instance == null) {
			synchronized (Patrons.class) {
				if (instance == null) {
					Patrons patrons = new Patrons();
					patrons.enabled = true;
					patrons.executor = Jarvis.newSingleThreadScheduledExecutor("metricx-patrons");
					patrons.task = new TaskRunnable(6);
					instance = patrons;
				}
			}
		}
		return instance;
	}

	private static native boolean nativeInit(boolean z);

	public static native long getCurrentRegionSpaceSize();

	public static native boolean shrinkRegionSpace(int i);

	public final boolean initialize(MonitorFallbackCallback monitorFallbackCallback) {
		// Any SDK above 31, or any 64-bit process, stops setup before the native library is
		// loaded.
		if (Build.VERSION.SDK_INT > 31 || android.os.Process.is64Bit()) {
			_COROUTINE.a.K(4, "Metrics.Patron", "patrons init failed, android version or abi not match !");
			return false;
		}
		this.config = monitorFallbackCallback;
		if (!InternalSoLoader.loadSo(monitorFallbackCallback)) {
			_COROUTINE.a.C("Metrics.Patron", "load so failed");
			return false;
		}
		MonitorFallbackCallback.warnNotInitialized();
		if (!nativeInit(false)) {
			_COROUTINE.a.K(4, "Metrics.Patron", "patrons native init failed!");
			return false;
		}
		// The native size is in bytes; dividing by 1048576 gives whole megabytes, so 268435456
		// becomes 256, which passes the 1 to 1024 check and is then compared with config.interval
		// as a lower limit.
		long currentRegionSpaceSize = getCurrentRegionSpaceSize() / 1048576;
		regionSizeMb = currentRegionSpaceSize;
		if (currentRegionSpaceSize <= 0 || currentRegionSpaceSize > 1024) {
			_COROUTINE.a.K(4, "Metrics.Patron", "heap size is not big enough");
			return false;
		} else if (currentRegionSpaceSize < monitorFallbackCallback.interval) {
			_COROUTINE.a.K(4, "Metrics.Patron", "lower limit is too small");
			return false;
		} else {
			if (monitorFallbackCallback.reportFlag) {
				if (HttpClientFactory.getVmSize() < 0) {
					_COROUTINE.a.C("Metrics.Patron", "patrons read vss failed !");
					return false;
				}
				// The first schedule starts right away, before the listeners are added.
				onForeground();
				AppBus appBus = AppBusHolder.bus;
				appBus.addBackgroundListener(getInstance(), true);
				appBus.addForegroundListener(getInstance(), true);
			}
			MonitorFallbackCallback.warnNotInitialized();
			return true;
		}
	}

	@Override // com.meituan.android.common.metricx.helpers.ForegroundListener
	public final void onForeground() {
		retryCount.set(0);
		scheduleRecording(this.config.limit);
	}

	/**
	 * Does nothing unless enabled and reportFlag are both set; any earlier schedule is cancelled
	 * first, so one periodic task runs, and with i = 30 it first runs after 30 seconds and then
	 * every 30 seconds.
	 */
	public final void scheduleRecording(int i) {
		if (this.enabled && this.config.reportFlag) {
			ScheduledFuture future = scheduledFuture;
			if (future != null) {
				future.cancel(true);
				scheduledFuture = null;
			}
			scheduledFuture = this.executor.scheduleAtFixedRate(this.task, i, i, TimeUnit.SECONDS);
		}
	}

	@Override // com.meituan.android.common.metricx.helpers.BackgroundListener
	public final void onBackground() {
		// Only cancels the schedule; retryCount is left alone until the next return to the
		// foreground.
		if (this.config.reportFlag) {
			ScheduledFuture future = scheduledFuture;
			if (future != null) {
				future.cancel(true);
				scheduledFuture = null;
			}
		}
	}
}
