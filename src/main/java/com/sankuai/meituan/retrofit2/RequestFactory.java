package com.sankuai.meituan.retrofit2;

import java.io.IOException;

/**
 * Makes the request of one RetrofitCall from its service method and arguments.
 */
public final class RequestFactory {
    public final ServiceMethod serviceMethod;
    public final Object[] args;

    public RequestFactory(ServiceMethod serviceMethod, Object[] args) {
        this.serviceMethod = serviceMethod;
        this.args = args == null ? new Object[0] : args;
    }

    public Request create() throws IOException {
        return serviceMethod.toRequest(args);
    }
}
