package com.meituan.android.common.locate.cache;

/**
 * What a cookie (meituan.okhttp3.Cookie) is made from: a session cookie for the domain and its
 * subdomains, on path "/", unless the fields say otherwise.
 */
public final class CookieBuilder {
    public String name;
    public String value;
    /**
     * The latest expiry; with persistent false this stays a session cookie.
     */
    public long expiresAt = 253402300799999L;
    public String domain;
    public String path = "/";
    public boolean secure;
    public boolean httpOnly;
    public boolean persistent;
    /**
     * False: the cookie also matches subdomains of domain.
     */
    public boolean hostOnly;
}
