package meituan.com.squareup.okhttp;

/**
 * Stand-in for the okhttp fork's protocol of a response (the fork is not served here).
 */
public enum Protocol {
    HTTP_1_0, HTTP_1_1, SPDY_3, HTTP_2
}
