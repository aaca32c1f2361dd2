/*
 * Mutable holder of per-tag flags and a timestamp, with public fields that callers read and set
 * directly, without synchronization.
 */
package com.meituan.android.common.kitefly;

public final class KiteflyState {

    public String tag;

    public Boolean enabled = false;

    public boolean active = true;

    public Boolean paused = false;

    public long lastTime = 0;

    public boolean reported = false;

}
