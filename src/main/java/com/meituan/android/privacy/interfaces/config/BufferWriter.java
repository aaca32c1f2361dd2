/*
 * Declares one callback that writes data taken from a ByteBuffer into a DataOutputStream and may
 * throw IOException.
 */
package com.meituan.android.privacy.interfaces.config;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public interface BufferWriter {
    void write(DataOutputStream dataOutput, ByteBuffer buffer) throws IOException;
}
