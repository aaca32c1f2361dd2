/*
 * Holds the one shared NetLogReporter, created when this class initializes.
 */
package com.meituan.metrics.traffic.report;

public abstract class NetLogHolder {

    public static final NetLogReporter INSTANCE = new NetLogReporter();
}
