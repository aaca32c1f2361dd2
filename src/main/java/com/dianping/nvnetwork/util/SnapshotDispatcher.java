package com.dianping.nvnetwork.util;

/**
 * Dispatches a paged list's updates: differ takes each new list (ListenerAdapter's paging role).
 */
public final class SnapshotDispatcher {
    public Object differ = new com.xiaomi.mipush.sdk.o();
}
