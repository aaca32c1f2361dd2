package com.meituan.android.common.locate.repo.request;

/**
 * The time and id of the gears request being built; RequestDataBuilder puts them in the body.
 */
public final class RequestParams {
    /**
     * Both fields are volatile because they are set and read on different threads. Each stays null
     * until set.
     */
    public static volatile String requestTime;
    public static volatile String requestId;

    private RequestParams() {
    }
}
