package com.dianping.titans.utils;

import android.webkit.CookieManager;

import java.net.HttpCookie;
import java.util.List;

/**
 * Cookie helpers of the web container.
 */
public final class CookieUtil {
    private CookieUtil() {
    }

    /**
     * Puts the cookies a shark response set into the WebView's cookie store, each under its own
     * domain, so pages on that domain send them; a cookie without a domain is left out.
     */
    public static void setWebViewCookiesForShark(List<HttpCookie> cookies) {
        if (cookies == null) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        for (HttpCookie cookie : cookies) {
            // The domain is the store's key below, so a cookie without one cannot be placed.
            if (cookie.getDomain() == null) {
                continue;
            }
            // Example: name "sid", value "a1", domain ".example.com", path "/" give "sid=a1;
            // domain=.example.com; path=/".
            StringBuilder value = new StringBuilder(cookie.getName()).append('=').append(cookie.getValue())
                    .append("; domain=").append(cookie.getDomain());
            if (cookie.getPath() != null) {
                value.append("; path=").append(cookie.getPath());
            }
            // Expiry, Secure and HttpOnly are not carried over, so every cookie stored here is a
            // session cookie without those flags.
            cookieManager.setCookie(cookie.getDomain(), value.toString());
        }
    }
}
