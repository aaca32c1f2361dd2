/*
 * A single raw call that can be run synchronously to get a response, or cancelled.
 */
package com.sankuai.meituan.retrofit2.raw;

public interface RawCall {
    /**
     * Blocks until a response is produced; transport failures surface as IOException.
     */
    RawResponse execute() throws java.io.IOException;

    void cancel();
}
