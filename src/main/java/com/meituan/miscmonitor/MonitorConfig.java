package com.meituan.miscmonitor;

/**
 * The monitors' config the app gives its reporters at start-up; kind tells which app made it.
 */
public final class MonitorConfig {

    /**
     * Final, so it is set once at construction.
     */
    public final int kind;

    public MonitorConfig(int kind) {
        this.kind = kind;
    }
}
