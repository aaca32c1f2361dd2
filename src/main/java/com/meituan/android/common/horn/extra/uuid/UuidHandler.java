package com.meituan.android.common.horn.extra.uuid;

/**
 * Marks a class that takes part in handing out the device uuid (passport's TypefaceProvider names
 * it among its roles); it adds no members.
 */
public interface UuidHandler {
}
