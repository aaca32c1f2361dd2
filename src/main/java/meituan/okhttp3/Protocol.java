package meituan.okhttp3;

/**
 * The protocols a client may speak, each handed on to the served okhttp3 protocol.
 */
public enum Protocol {
    /**
     * Each constant holds the served okhttp3 protocol it stands for; OkHttpClient passes these on.
     */
    HTTP_1_1(okhttp3.Protocol.HTTP_1_1),
    SPDY_3(okhttp3.Protocol.SPDY_3);

    public final okhttp3.Protocol delegate;

    Protocol(okhttp3.Protocol delegate) {
        this.delegate = delegate;
    }
}
