package meituan.com.squareup.okhttp;

import java.io.IOException;

/**
 * Stand-in for the okhttp fork's interceptor (the fork is not served here).
 */
public interface q {
    A intercept(p chain) throws IOException;
}
