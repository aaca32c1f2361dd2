/*
 * Forwards Logan protocol calls to the CLoganProtocol held by ProtocolHolder, used only when a log
 * config is set and CLoganProtocol.enabled is true. init must run first: until it installs a
 * delegate, setLimit, open, flush and write do nothing. Once a delegate has been initialized,
 * closed makes later init calls return at once.
 */
package com.dianping.networklog;

import com.meituan.android.common.locate.wifi.ServerUrls;

import dianping.com.nvlinker.LinkerState;

import java.util.Objects;

public final class LoganDelegate implements LoganProtocol {
    public boolean closed;
    public LoganProtocol delegate;
    public LoganListenerAdapter fallbackConfig;
    public LoganListenerAdapter logConfig;
    public boolean protocolAvailable;

    public final void init(String cachePath, int maxFile, String dirPath, String key, int flag) {
        if (this.closed) {
            return;
        }
        // A protocol is looked up only when logConfig is set. protocolAvailable records whether
        // one was found and is left unchanged when logConfig is null.
        CLoganProtocol cLoganProtocol = null;
        if (this.logConfig != null) {
            if (CLoganProtocol.enabled) {
                cLoganProtocol = ProtocolHolder.protocol;
            }
            this.protocolAvailable = Objects.nonNull(cLoganProtocol);
        }
        // The fallback listener is attached before init so the protocol has it during setup.
        // closed is set only after init returns, so when no protocol was chosen, init can run
        // again.
        if (cLoganProtocol != null) {
            cLoganProtocol.listenerAdapter = this.fallbackConfig;
            cLoganProtocol.init(cachePath, maxFile, dirPath, key, flag);
            this.closed = true;
        }
        this.delegate = cLoganProtocol;
    }

    @Override
    public final void setLimit(long limit) {
        // init only ever assigns a CLoganProtocol or null, so the cast holds whenever the
        // reference is non-null.
        LoganProtocol delegate = this.delegate;
        if (delegate != null) {
            ((CLoganProtocol) delegate).setLimit(limit);
        }
    }

    @Override
    public final void open(String fileName) {
        LoganProtocol delegate = this.delegate;
        if (delegate != null) {
            ((CLoganProtocol) delegate).open(fileName);
        }
    }

    @Override
    public final void flush() {
        LoganProtocol delegate = this.delegate;
        if (delegate != null) {
            ((CLoganProtocol) delegate).flush();
        }
    }

    @Override
    public final void write(int type, String limitingFactor, long localTime, long serverTime, String statusMessage, long threadId, boolean bytes, String extra) {
        // Probes for the QBService class on the first few writes; the outcome is discarded.
        if (LinkerState.probeCount.getAndIncrement() < 3) {
            try {
                if (ServerUrls.findClass("com.dianping.quakerbird.QBService") != null) {
                    throw new ClassCastException();
                }
            } catch (Throwable th) {
                th.getMessage();
            }
        }
        LoganProtocol delegate = this.delegate;
        // Writes are dropped when init never installed a delegate.
        if (delegate != null) {
            ((CLoganProtocol) delegate).write(type, limitingFactor, localTime, serverTime, statusMessage, threadId, bytes, extra);
        }
    }
}
