package meituan.okhttp3.internal.http;

import java.io.IOException;

import meituan.okhttp3.Interceptor;
import meituan.okhttp3.Request;
import meituan.okhttp3.Response;

/**
 * The chain an interceptor of this code is given: f is the request at this point, d its
 * connection, and proceed hands it on to the served okhttp3 chain underneath.
 */
public final class RealInterceptorChain implements Interceptor.Chain {
    public final okhttp3.Interceptor.Chain delegate;
    public final Request f;
    /** The connection the request goes out on; none for an application interceptor. */
    public final meituan.okhttp3.internal.connection.RealConnection d;

    public RealInterceptorChain(okhttp3.Interceptor.Chain delegate) {
        this.delegate = delegate;
        // The request is wrapped once, when the chain is made.
        this.f = new Request(delegate.request());
        // An application interceptor's served chain has no connection, so d is null there.
        this.d = delegate.connection() != null ? new meituan.okhttp3.internal.connection.RealConnection(delegate.connection()) : null;
    }

    @Override
    public Request request() {
        return f;
    }

    @Override
    public Response proceed(Request request) throws IOException {
        // The request must be one this code built or wrapped. Its served request goes on down the
        // chain, and the served response comes back wrapped.
        return new Response(delegate.proceed(request.delegate));
    }
}
