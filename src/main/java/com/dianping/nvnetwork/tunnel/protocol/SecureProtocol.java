package com.dianping.nvnetwork.tunnel.protocol;

/**
 * The secure tunnel protocol: the packet types a frame's flag carries.
 */
public final class SecureProtocol {
    private SecureProtocol() {
    }

    /** The packet type of a frame, by its code on the wire. */
    public enum DataPacketType {
        /**
         * The codes are given explicitly, so reordering the constants keeps the wire values.
         * SecureEncoder sends a code as one byte.
         */
        HTTP_REQUEST(1),
        DISTRIBUTION_REQUEST(2),
        PIKE_UP(3),
        PIKE_BINARY_UP(4);

        private final int type;

        DataPacketType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
