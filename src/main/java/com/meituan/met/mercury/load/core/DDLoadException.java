package com.meituan.met.mercury.load.core;

/**
 * Why a resource load failed: code 2 an invalid server response, 5 a transport error, 6 a
 * timeout, -1 anything else; resourceName names the resource when one is known.
 */
public class DDLoadException extends Exception {
    public final short code;
    public final String resourceName;

    /**
     * An exception built with a cause never names a resource.
     */
    public DDLoadException(short code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.resourceName = null;
    }

    /**
     * No cause here, only a message and the resource name, which may be null.
     */
    public DDLoadException(short code, String message, String resourceName) {
        super(message);
        this.code = code;
        this.resourceName = resourceName;
    }
}
