package com.sankuai.meituan.retrofit2;

import java.io.IOException;

/**
 * Makes the request a call sends.
 */
public interface RequestFactory {
    /**
     * ServiceRequestFactory builds a new request on each call.
     */
    Request create() throws IOException;
}
