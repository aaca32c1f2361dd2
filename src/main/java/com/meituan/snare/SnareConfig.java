/*
 * Holds three boolean switches, each false by default; StderrWatchdog reads enabled.
 */
package com.meituan.snare;

public final class SnareConfig {
    public boolean enabled = false;
    public boolean reportEnabled = false;
    public boolean nativeEnabled = false;
}
