package com.vivo.push;

/**
 * Stand-in for the vivo push SDK (not served here): told the state code an action ended in.
 */
public interface IPushActionListener {
    void onStateChanged(int state);
}
