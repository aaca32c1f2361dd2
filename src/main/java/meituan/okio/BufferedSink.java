package meituan.okio;

import java.io.OutputStream;

/**
 * A sink of bytes that can be written as a stream.
 */
public interface BufferedSink {
    /**
     * RequestBody.create and ServedBody both write their bytes through this stream.
     */
    OutputStream outputStream();
}
