package com.dianping.logreportswitcher.utils;

/**
 * Which distribution of the switch config this install has: its id, version and user.
 */
public final class DistributionInfo {

    public String id = "";
    public Object version = "";
    public Object userId = "";

    public static DistributionInfo create() {
        return new DistributionInfo();
    }
}
