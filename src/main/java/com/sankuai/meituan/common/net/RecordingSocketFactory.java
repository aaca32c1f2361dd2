/*
 * SocketFactory whose every createSocket variant returns a DnsRecordingSocket built from the same
 * arguments. A client given this factory gets sockets whose connect calls record
 * hostname-to-address pairs in NetHelper.
 */
package com.sankuai.meituan.common.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public final class RecordingSocketFactory extends SocketFactory {
    @Override // javax.net.SocketFactory
    public final Socket createSocket() {
        // Returns an unconnected socket; the pair is recorded only later, when the caller invokes
        // connect on it.
        return new DnsRecordingSocket();
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port) throws IOException {
        return new DnsRecordingSocket(host, port);
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return new DnsRecordingSocket(host, port, localHost, localPort);
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return new DnsRecordingSocket(host, port);
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return new DnsRecordingSocket(address, port, localAddress, localPort);
    }

    public RecordingSocketFactory() {
    }
}
