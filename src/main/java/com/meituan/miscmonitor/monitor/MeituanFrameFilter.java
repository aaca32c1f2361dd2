/*
 * Keeps only non-null stack frames whose class name contains meituan anywhere.
 */
package com.meituan.miscmonitor.monitor;

import com.meituan.miscmonitor.util.StackTraceFilter;

public final class MeituanFrameFilter implements StackTraceFilter {
	@Override
	public final boolean match(StackTraceElement stackTraceElement) {
		if (stackTraceElement == null || !stackTraceElement.getClassName().contains("meituan")) {
			return false;
		}
		return true;
	}
}
