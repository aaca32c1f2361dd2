/*
 * IOException subtype for network errors, with the same no-argument, message and cause
 * constructors as IOException.
 */
package com.sankuai.meituan.kernel.net.utils;

import java.io.IOException;

public final class NetIOException extends IOException {

    public NetIOException() {
        super();
    }

    public NetIOException(String message) {
        super(message);
    }

    public NetIOException(Throwable cause) {
        super(cause);
    }

}
