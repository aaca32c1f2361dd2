/*
 * Per-read parsing state: an 8-byte header buffer, header-read and complete flags, the current
 * protocol state, the payload buffer and a pending list.
 */
package com.dianping.nvnetwork.tnold;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public final class ReadState {
  public boolean complete;
  public boolean headerRead;
  public ProtocolState protocolState;
  public ByteBuffer payload;
  public final ByteBuffer header = ByteBuffer.allocate(8);
  public final LinkedList pending = new LinkedList();

}
