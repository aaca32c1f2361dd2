package meituan.com.squareup.okhttp.internal.tls;

import java.security.cert.X509Certificate;

/**
 * The trusted roots, indexed for building a certificate chain: the trusted certificate that
 * issued and signed the given one, or null.
 */
public interface TrustRootIndex {
    /**
     * Null when no trusted root both issued and signed cert.
     */
    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
