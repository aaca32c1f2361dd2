package com.google.common.util.concurrent;

/**
 * Stand-in for a short-named class in Guava's packaging whose name a lazy logger takes as its
 * default key (LazySharkClient()); it has no members of its own.
 */
public final class m {
    private m() {
    }
}
