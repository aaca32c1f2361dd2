package com.dianping.monitor;

/**
 * A monitor service, the type of the monitor that a passport resume step (ResumeState) carries;
 * no caller calls a member of it.
 */
public interface MonitorService {
}
