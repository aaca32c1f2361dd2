package com.meituan.passport.exception;

/**
 * An error the passport server answered with: its code, its type, and the raw data it sent along.
 */
public class ApiException extends Exception {
    /**
     * record reports under this code as text; YodaConfirmListener fails with 2 for a cancel and 3
     * for an error.
     */
    public int code;
    public String type;
    /**
     * Neither constructor sets data or extraMessage; both stay null until a caller sets them.
     */
    public String data;
    private String extraMessage;

    public ApiException(String message, int code, String type) {
        super(message);
        this.code = code;
        this.type = type;
    }

    public ApiException(String message, Throwable cause, int code, String type) {
        super(message, cause);
        this.code = code;
        this.type = type;
    }

    public String getExtraMessage() {
        return extraMessage;
    }

    public void setExtraMessage(String extraMessage) {
        this.extraMessage = extraMessage;
    }
}
