package com.dianping.monitor;

/**
 * A monitor service: the page-view and command metrics of PvMonitor, as the network stack
 * (NVGlobal.monitorService) and a passport resume step (ResumeState) carry it.
 */
public interface MonitorService extends PvMonitor {
}
