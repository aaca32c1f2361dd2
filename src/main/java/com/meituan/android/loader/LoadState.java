/*
 * Holds one volatile flag, so its writes are visible across threads.
 */
package com.meituan.android.loader;

public final class LoadState {

    public volatile boolean loaded = false;

}
