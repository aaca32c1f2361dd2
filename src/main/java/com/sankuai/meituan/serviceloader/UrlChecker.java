package com.sankuai.meituan.serviceloader;

import java.net.URI;

/**
 * Which urls the network router may send over the tunnel: http and https urls with a host.
 */
public final class UrlChecker {
    private UrlChecker() {
    }

    public static boolean isTunnelCandidate(String url) {
        try {
            // A null url makes the URI constructor throw NullPointerException and a malformed one
            // throws URISyntaxException; both answer false.
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            // The scheme is compared ignoring case. A url whose host cannot be parsed, such as
            // "http:foo", has no host and is refused.
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getHost() != null;
        } catch (Exception e) {
            return false;
        }
    }
}
