package com.android.scancenter.scan.util;

import java.util.LinkedList;

/**
 * The devices a caching scan callback saw last, oldest first, at most capacity of them. The push
 * tunnel keeps its server addresses in the same form, with its connect mode in type.
 */
public final class RecentDeviceCache {
    public int capacity;
    /**
     * The oldest entry comes first, so once capacity is reached the head is the one to drop.
     */
    public LinkedList devices;
    public int type;
}
