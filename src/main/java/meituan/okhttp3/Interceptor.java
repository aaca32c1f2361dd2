package meituan.okhttp3;

import java.io.IOException;

/**
 * This code's interceptor: sees a request on its way out and the response on its way back.
 */
public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    /** The rest of the chain that an interceptor hands its request on to. */
    interface Chain {
        Request request();

        /**
         * Hands the request to the rest of the chain and returns what it answers; an interceptor
         * may pass on a changed request.
         */
        Response proceed(Request request) throws IOException;
    }
}
