package com.meituan.android.yoda.interfaces;

/** A window callback that records the user's touches on the window it wraps (so it is wrapped once). */
public interface WindowEventListener {
}
