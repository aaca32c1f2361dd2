package com.meituan.android.common.locate.provider;

/**
 * The state of the locator's last delivered location; GearsLocatorTask reads the locator's
 * tracker while it stamps a result.
 */
public final class LocationStateTracker {
}
