package com.dianping.dataservice;

/**
 * The common base of the SDK's counters and loggers; it adds no members of its own.
 */
public class a {
}
