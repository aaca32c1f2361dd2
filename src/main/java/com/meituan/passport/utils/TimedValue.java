/*
 * A plain holder pairing a name with a timestamp and a validity flag; it has no behaviour of its
 * own.
 */
package com.meituan.passport.utils;

public final class TimedValue {

    public String name;

    public long timestamp;

    public boolean valid;
}
