/*
 * Declares one method, isEnabled, for implementers to report an on or off state.
 */
package com.meituan.miscmonitor.callback;

public interface LoadCallback {
	boolean isEnabled();
}
