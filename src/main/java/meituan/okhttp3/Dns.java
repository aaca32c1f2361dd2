package meituan.okhttp3;

import java.net.UnknownHostException;
import java.util.List;

/**
 * This code's host name resolver for a client (okhttp's Dns): the addresses of a host.
 */
public interface Dns {
    /**
     * okhttp's Dns contract signals a host that cannot be resolved with UnknownHostException.
     */
    List lookup(String hostname) throws UnknownHostException;
}
