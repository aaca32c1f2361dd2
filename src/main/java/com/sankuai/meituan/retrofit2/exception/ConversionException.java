package com.sankuai.meituan.retrofit2.exception;

/**
 * A response body that the converter could not turn into the service method's type.
 */
public class ConversionException extends RuntimeException {
    /**
     * The cause holds the converter's own error. Unchecked, so it needs no throws clause.
     */
    public ConversionException(String message, Throwable cause) {
        super(message, cause);
    }
}
