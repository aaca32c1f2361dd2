package com.dianping.nvnetwork;

/** One failed attempt of a request: its error code and reason, logged as "*code_reason". */
public final class NetworkError {
    /**
     * Code 3 with reason "timeout" is logged as "*3_timeout".
     */
    public int code;
    public String reason;
}
