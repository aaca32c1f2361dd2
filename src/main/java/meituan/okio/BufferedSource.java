package meituan.okio;

import java.io.InputStream;

/**
 * A source of bytes that can be read as a stream.
 */
public interface BufferedSource {
    /**
     * ResponseBody.source() gives the served body's byte stream here.
     */
    InputStream inputStream();
}
