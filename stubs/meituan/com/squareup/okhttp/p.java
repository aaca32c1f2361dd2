package meituan.com.squareup.okhttp;

import java.io.IOException;

/**
 * Stand-in for the okhttp fork's interceptor chain (the fork is not served here): request gives
 * the request so far, e sends a request on and returns its response.
 */
public interface p {
    w request();

    A e(w request) throws IOException;
}
