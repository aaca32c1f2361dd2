/*
 * Stores connect and read timeouts and hands them, with the factory itself, to a new
 * UrlConnectionCall for each request.
 */
package com.sankuai.meituan.retrofit2.callfactory.urlconnection;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.CallFactory;

public final class UrlConnectionCallFactory implements CallFactory {
    public static final int DEFAULT_VALUE = 0;
    public int connectTimeout;
    public int readTimeout;

    static {
        // Reads and parses the http.maxConnections property when the class loads; the result is
        // not kept, and any failure, such as a non-numeric value, is swallowed so class loading
        // does not fail here.
        try {
            String property = System.getProperty("http.maxConnections");
            if (property != null && !property.isEmpty()) {
                Integer.parseInt(property);
            }
        } catch (Throwable th) {
        }
    }

    public static UrlConnectionCallFactory create(int connectTimeout, int readTimeout) {
        UrlConnectionCallFactory urlConnectionCallFactory = new UrlConnectionCallFactory();
        // Timeouts are stored unchecked, so any value, negatives included, reaches each
        // UrlConnectionCall.
        urlConnectionCallFactory.connectTimeout = connectTimeout;
        urlConnectionCallFactory.readTimeout = readTimeout;
        return urlConnectionCallFactory;
    }

    @Override
    public final RawCall get(Request request) {
        return new UrlConnectionCall(this, request, this.connectTimeout, this.readTimeout);
    }
}
