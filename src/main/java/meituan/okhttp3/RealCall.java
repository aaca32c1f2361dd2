package meituan.okhttp3;

import java.io.IOException;

/**
 * One request on a client, handed on to a served okhttp3 call: a runs it, cancel stops it.
 */
public final class RealCall {
    public final okhttp3.Call delegate;

    RealCall(okhttp3.Call delegate) {
        this.delegate = delegate;
    }

    /**
     * The call is made by the client's served okhttp3 client from the request's served request.
     */
    public static RealCall newRealCall(OkHttpClient client, Request request, boolean forWebSocket) {
        return new RealCall(client.delegate.newCall(request.delegate));
    }

    /**
     * Runs on this thread and blocks until the response arrives; a failure or a cancel throws
     * IOException.
     */
    public Response a() throws IOException {
        return new Response(delegate.execute());
    }

    public void cancel() {
        delegate.cancel();
    }
}
