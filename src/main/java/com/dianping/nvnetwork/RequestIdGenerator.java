/*
 * Hands out string ids from a shared counter, keeping its low 28 bits so that ids stay
 * nonnegative; a counter of -5 gives 268435451.
 */
package com.dianping.nvnetwork;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class RequestIdGenerator {
    public static final AtomicInteger idCounter = new AtomicInteger(new Random(System.nanoTime()).nextInt() % 100);

    public static String nextId() {
        return Integer.toString(268435455 & idCounter.getAndIncrement());
    }
}
