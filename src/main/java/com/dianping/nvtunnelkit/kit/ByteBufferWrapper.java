/*
 * Holds a replaceable ByteBuffer plus a ready flag; copyFrom shares the source's buffer object
 * instead of copying its bytes, and leaves ready unchanged.
 */
package com.dianping.nvtunnelkit.kit;

import java.nio.ByteBuffer;

public class ByteBufferWrapper {
    public ByteBuffer buffer;
    public boolean ready = false;

    public ByteBufferWrapper(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public void copyFrom(ByteBufferWrapper src) {
        buffer = src.buffer;
    }

    public void copyFromObject(Object src) {
        copyFrom((ByteBufferWrapper) src);
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
