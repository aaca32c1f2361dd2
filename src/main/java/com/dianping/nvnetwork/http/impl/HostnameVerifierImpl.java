package com.dianping.nvnetwork.http.impl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * The network stack's hostname check for its TLS connections: a host passes when the peer's
 * certificate names it (the platform's check). kind is the caller's (1 for the GRS client).
 */
public final class HostnameVerifierImpl implements HostnameVerifier {
    public final int kind;

    public HostnameVerifierImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Uses the platform's default verifier; kind does not change the result.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
