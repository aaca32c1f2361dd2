/*
 * Keeps stack frames whose class name contains none of android.os, java.lang or
 * com.meituan.iomonitor, and rejects null frames; each check is a substring match anywhere in the
 * name.
 */
package com.meituan.miscmonitor.monitor;

import com.meituan.miscmonitor.util.StackTraceFilter;

public final class AppFrameFilter implements StackTraceFilter {
	@Override
	public final boolean match(StackTraceElement stackTraceElement) {
		if (stackTraceElement == null) {
			return false;
		}
		String className = stackTraceElement.getClassName();
		if (className.contains("android.os") || className.contains("java.lang") || className.contains("com.meituan.iomonitor")) {
			return false;
		}
		return true;
	}
}
