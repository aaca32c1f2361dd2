package com.dianping.monitor;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * A started media codec with, below API 21, the buffers fetched at creation.
 */
public final class CodecWrapper implements androidx.media3.exoplayer.mediacodec.k {
    public MediaCodec codec;
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;
}
