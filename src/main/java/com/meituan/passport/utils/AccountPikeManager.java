package com.meituan.passport.utils;

/**
 * The account's pike connection: one per process (instance), set up once (enabled); pikeClient
 * is the pike client that carries the account topics.
 */
public final class AccountPikeManager {
    /**
     * Both are volatile, so a write on one thread is seen by the others.
     */
    public static volatile AccountPikeManager instance;
    public static volatile boolean enabled;

    /**
     * It is volatile as well, so the client set on one thread is seen by the others.
     */
    public volatile Object pikeClient;
}
