package meituan.com.squareup.okhttp;

/**
 * Stand-in for the okhttp fork's request as a response names it (the fork is not served here):
 * its url.
 */
public final class Request {
    public final String url;

    public Request(String url) {
        this.url = url;
    }
}
