package com.dianping.nvnetwork.tnold;

import com.dianping.nvbinarytunnel.TunnelPacket;

/**
 * A tunnel connection as the key its compression state is kept under.
 */
public class CompressKey extends TunnelPacket {
}
