package com.android.scancenter.scan.util;

import java.util.LinkedList;

/**
 * The devices a caching scan callback saw last, oldest first, at most capacity of them.
 */
public final class RecentDeviceCache {
    public int capacity;
    public LinkedList devices;
}
