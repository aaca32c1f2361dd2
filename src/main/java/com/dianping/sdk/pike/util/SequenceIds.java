/*
 * Thread-safe counter that starts at a random int seeded from System.nanoTime at class load.
 */
package com.dianping.sdk.pike.util;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SequenceIds {
    public static final AtomicInteger sequence = new AtomicInteger(new Random(System.nanoTime()).nextInt());
}
