package com.dianping.nvnetwork.tunnel.Encrypt;

/** One connection's part in the tunnel encryption, registered with the SocketSecureManager. */
public class SocketSecureCell {
}
