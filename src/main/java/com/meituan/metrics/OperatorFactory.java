package com.meituan.metrics;

/**
 * The metrics monitor module that the monitor start-up (MonitorInitializer) is made for; the
 * start-up only checks that it is there.
 */
public final class OperatorFactory {
}
