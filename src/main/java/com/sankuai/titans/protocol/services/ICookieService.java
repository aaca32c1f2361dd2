package com.sankuai.titans.protocol.services;

import java.util.Set;

/**
 * The cookies the app sets on its web pages: which names, on which domains, and each value.
 */
public interface ICookieService {
    Set<String> getSupportKeys();

    /**
     * The domains to set the cookies on for a page on the given host.
     */
    Set<String> getSupportDomains(String host);

    String getCookieValue(String key);
}
