/*
 * Callback for a log write's status and tag; LoganListenerAdapter forwards it to Logan.
 */
package com.dianping.networklog;

public interface LogWriteListener {
    void onLogWriteStatus(int netStatus, String tag);
}
