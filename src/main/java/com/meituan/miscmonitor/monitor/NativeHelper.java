/*
 * Starts native I/O hooking and turns the current Java call stack into text. startIoMonitor first
 * hands any pending configuration to native code, then installs the hook, logging rather than
 * throwing if it fails with an Error.
 */
package com.meituan.miscmonitor.monitor;

import androidx.annotation.Keep;
import androidx.compose.foundation.gestures.l1;


public class NativeHelper {
	public static l1 pendingConfig;

	public static void startIoMonitor() {
		l1 pendingConfig2 = pendingConfig;
		if (pendingConfig2 != null) {
			// Only fields b and c are sent, with 0 as the middle argument; when pendingConfig is
			// null, no config call is made.
			long j = pendingConfig2.b;
			String[] strArr = (String[]) pendingConfig2.c;
			nativeSetIOConfig(j, 0L, strArr);
		}
		try {
			doIOHook();
		} catch (Error th) {
			_COROUTINE.a.D("Metrics.Monitor", "nativeIOMonitorStart", th);
		}
	}

	private static native boolean doIOHook();

	/**
	 * Marked Keep so code shrinking leaves this private method in place; it returns null if
	 * building the stack text throws.
	 */
	@Keep
	private static JavaStackStub getJavaStack() {
		try {
			return new JavaStackStub(null);
		} catch (Throwable th) {
			_COROUTINE.a.D("Metrics.Monitor", "getJavaStack", th);
			return null;
		}
	}

	private static native void nativeSetIOConfig(long j, long j2, String[] strArr);

	@Keep
	public static final class JavaStackStub {
		private final String stack;

		public JavaStackStub(com.meituan.miscmonitor.monitor.AbstractMonitor abstractMonitor) {
			this();
		}

		/**
		 * Captures the stack at construction, trims it with AppFrameFilter and then
		 * MeituanFrameFilter, and joins the remaining frames one per line, or stores Empty Trace
		 * when the frame array is null.
		 */
		private JavaStackStub() {
			TypedHolder trimStackTrace = new TypedHolder(7, '\0');
			trimStackTrace.count = 0;
			Throwable th = new Throwable();
			StackTraceElement[] stackTrace = th.getStackTrace();
			trimStackTrace.payload = stackTrace;
			trimStackTrace.count = stackTrace.length;
			trimStackTrace.trimStackTrace(new AppFrameFilter());
			trimStackTrace.trimStackTrace(new MeituanFrameFilter());
			String s;
			if (((StackTraceElement[]) trimStackTrace.payload) == null) {
				s = "Empty Trace";
			} else {
				StringBuffer stringBuffer = new StringBuffer(trimStackTrace.count);
				for (int i = 0; i < trimStackTrace.count; i++) {
					stringBuffer.append(((StackTraceElement[]) trimStackTrace.payload)[i]);
					stringBuffer.append('\n');
				}
				s = stringBuffer.toString();
			}
			this.stack = s;
		}
	}
}
