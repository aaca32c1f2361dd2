package com.airbnb.lottie;

import java.util.concurrent.Callable;

/**
 * Stand-in for a minified library class (short name k) that the location SDK hands to a
 * FutureTask as its work: a Callable, and nothing more is used of it.
 */
public interface k extends Callable {
}
