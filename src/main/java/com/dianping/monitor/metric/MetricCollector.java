/*
 * Contract for buffering metric records, flushing them and looking up per-id sample rates.
 */
package com.dianping.monitor.metric;

public interface MetricCollector {
    int getSampleRate(String id);

    void flush();

    void record(MetricRecord metricRecord);
}
