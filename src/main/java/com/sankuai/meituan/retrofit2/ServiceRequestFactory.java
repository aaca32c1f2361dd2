package com.sankuai.meituan.retrofit2;

import java.io.IOException;

/**
 * Makes the request of one RetrofitCall from its service method and arguments.
 */
public final class ServiceRequestFactory implements RequestFactory {
    public final ServiceMethod serviceMethod;
    public final Object[] args;

    public ServiceRequestFactory(ServiceMethod serviceMethod, Object[] args) {
        this.serviceMethod = serviceMethod;
        // Proxy passes null args for a method with no parameters; the empty array keeps
        // toRequest's loop working.
        this.args = args == null ? new Object[0] : args;
    }

    @Override
    public Request create() throws IOException {
        return serviceMethod.toRequest(args);
    }
}
