/*
 * Per-packet protocol state: type 1 carries a fresh SecureProtocolData, while any other type
 * starts with a count of one.
 */
package com.dianping.nvnetwork.tnold;

import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;

public final class ProtocolState {
	public final int type;
	public long timestamp;
	public int count;
	public SecureProtocolData secureData;

	public ProtocolState(int type) {
		this.type = type;
		if (type == 1) {
			this.secureData = new SecureProtocolData();
		} else {
			this.count = 1;
		}
	}

}
