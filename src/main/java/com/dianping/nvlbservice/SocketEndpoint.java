package com.dianping.nvlbservice;

import java.net.InetSocketAddress;

public final class SocketEndpoint {
  public final InetSocketAddress address;
  public final int slot;

  public SocketEndpoint(final String primary_ip, final int slot) {
    super();
    // The port is always 443 whatever the address.
    this.address = new InetSocketAddress(primary_ip, 443);
    this.slot = slot;
  }

  /** A server on another port, as the setting tunnel.servers may name it (host:port). */
  public SocketEndpoint(final String ip, final int port, final int slot) {
    this.address = new InetSocketAddress(ip, port);
    this.slot = slot;
  }
}
