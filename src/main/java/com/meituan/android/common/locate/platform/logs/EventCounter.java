/*
 * Counts how often each string key is seen. The increment is synchronized, so concurrent callers
 * do not lose updates.
 */
package com.meituan.android.common.locate.platform.logs;

import java.util.HashMap;

public final class EventCounter extends com.dianping.dataservice.a {
	public final HashMap<String, Integer> counts = new HashMap<String, Integer>();

	public synchronized void increment(String key) {
		// A key not yet present starts from 0, so its first increment stores 1.
		int v = counts.containsKey(key) ? counts.get(key) : 0;
		counts.put(key, v + 1);
	}

}
