package meituan.okhttp3;

import java.util.List;

/**
 * This code's okhttp cookie jar: b gives the cookies (Cookie) to send to a url, c keeps those a url's
 * response set.
 */
public interface CookieJar {
    /**
     * A raw List; its elements are read as Cookie.
     */
    List b(HttpUrl url);

    void c(HttpUrl url, List cookies);
}
