package com.meituan.miscmonitor.monitor;

/**
 * The native IO monitor's state in this process: whether its library load was tried and worked,
 * and whether the hook was started.
 */
public final class MonitorCore {
    /**
     * Made with the class, so every caller shares one state.
     */
    private static final MonitorCore INSTANCE = new MonitorCore();

    public boolean initialized;
    public boolean soLoadSuccess;
    public boolean started;

    private MonitorCore() {
    }

    public static MonitorCore getInstance() {
        return INSTANCE;
    }
}
