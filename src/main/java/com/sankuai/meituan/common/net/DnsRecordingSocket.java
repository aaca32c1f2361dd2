/*
 * Socket subclass that, on each connect call made through it, stores the target's hostname and
 * resolved address in the shared NetHelper map and then connects. The constructors only pass their
 * arguments on to Socket.
 */
package com.sankuai.meituan.common.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;

public final class DnsRecordingSocket extends Socket {
    @Override // java.net.Socket
    public final void connect(SocketAddress remoteAddr) throws IOException {
        // Recording comes before super.connect, so the pair is stored even when the connection
        // then fails or times out. Unresolved addresses are skipped inside cacheHost.
        NetHelper.getInstance().cacheHost(remoteAddr);
        super.connect(remoteAddr);
    }

    @Override // java.net.Socket
    public final void connect(SocketAddress remoteAddr, int timeout) throws IOException {
        NetHelper.getInstance().cacheHost(remoteAddr);
        super.connect(remoteAddr, timeout);
    }

    public DnsRecordingSocket() {
    }

    public DnsRecordingSocket(String host, int port) throws IOException {
        super(host, port);
    }

    public DnsRecordingSocket(String host, int port, InetAddress localAddr, int localPort) throws IOException {
        super(host, port, localAddr, localPort);
    }

    public DnsRecordingSocket(InetAddress address, int port) throws IOException {
        super(address, port);
    }

    public DnsRecordingSocket(InetAddress address, int port, InetAddress localAddr, int localPort) throws IOException {
        super(address, port, localAddr, localPort);
    }
}
