/*
 * Bridges Logan and report settings: write-status callbacks go to Logan with tag and status
 * reordered, and union id, app id and debug flag are read from NVLinker and Logan.
 */
package com.dianping.networklog;

import com.dianping.logreportswitcher.LogReportConfig;

import dianping.com.nvlinker.NVLinker;
import dianping.com.nvlinker.UnionIdProvider;

public final class LoganListenerAdapter implements LogReportTag, LogReportConfig, LogWriteListener {

    @Override
    public void onLogWriteStatus(int netStatus, String tag) {
        Logan.onListenerLogWriteStatus(tag, netStatus);
    }

    @Override
    public String getUnionId() {
        // Stays the empty string when no union id provider is registered.
        String unionId = "";
        UnionIdProvider nvLinker = NVLinker.unionIdProvider;
        if (nvLinker != null) {
            unionId = nvLinker.getUnionId();
        }
        return unionId;
    }

    @Override
    public String getAppId() {
        return String.valueOf(NVLinker.appId);
    }

    @Override
    public boolean isDebug() {
        return Logan.debug;
    }
}
