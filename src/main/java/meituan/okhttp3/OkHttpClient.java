package meituan.okhttp3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import meituan.okhttp3.internal.http.RealInterceptorChain;

/**
 * This code's HTTP client, handed on to a served okhttp3 client: its interceptors run in the order
 * of the builder's list d, each seeing the rest of the served chain.
 */
public final class OkHttpClient {
    public final okhttp3.OkHttpClient delegate;
    public final Builder builder;

    public OkHttpClient(Builder builder) {
        // Keeps its own copy of the settings, so Builder(OkHttpClient) starts from what this
        // client was built with and later changes to the caller's builder don't reach it.
        this.builder = new Builder(builder);
        // All three timeouts are passed on in ms, as the builder stores them; b(...) and d(...)
        // convert from their unit first.
        okhttp3.OkHttpClient.Builder served = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.x, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(builder.t);
        // With no protocols set, the served client keeps its own default list.
        if (builder.protocols != null) {
            List<okhttp3.Protocol> protocols = new ArrayList<>();
            for (Protocol protocol : builder.protocols) {
                protocols.add(protocol.delegate);
            }
            served.protocols(protocols);
        }
        if (builder.r != null) {
            Dns dns = builder.r;
            // Every host lookup goes through this code's resolver, and its result is handed on as
            // the served client's address list.
            served.dns(hostname -> (List<java.net.InetAddress>) dns.lookup(hostname));
        }
        // Application interceptors are added in list order, so the first in d sees the request
        // first and the response last; each call wraps the served chain anew.
        for (Interceptor interceptor : builder.d) {
            served.addInterceptor(chain -> interceptor.intercept(new RealInterceptorChain(chain)).delegate);
        }
        for (Interceptor interceptor : builder.e) {
            // Network interceptors run once a connection is chosen, so their chain carries it in
            // RealInterceptorChain.d.
            served.addNetworkInterceptor(chain -> interceptor.intercept(new RealInterceptorChain(chain)).delegate);
        }
        if (builder.i != null) {
            served.cache(builder.i.delegate);
        }
        // Built once here; changes to any builder after this don't reach this client.
        delegate = served.build();
    }

    /**
     * Settings of a client: d its interceptors, e its network interceptors, i its response cache,
     * b and d(...) the connect and read timeouts, x the write timeout in ms, r its host name
     * resolver (the system's when null), t whether a failed connection is retried.
     */
    public static final class Builder {
        public final ArrayList<Interceptor> d = new ArrayList<>();
        public final ArrayList<Interceptor> e = new ArrayList<>();
        public Cache i;
        public long connectTimeout = 10_000;
        public long readTimeout = 10_000;
        /**
         * x is an int, unlike the two long timeouts; all three are in ms.
         */
        public int x = 10_000;
        public List<Protocol> protocols;
        public Dns r;
        public boolean t = true;

        public Builder() {
        }

        public Builder(OkHttpClient client) {
            this(client.builder);
        }

        Builder(Builder other) {
            d.addAll(other.d);
            e.addAll(other.e);
            i = other.i;
            connectTimeout = other.connectTimeout;
            readTimeout = other.readTimeout;
            x = other.x;
            // The protocol list is shared, not copied, while both interceptor lists are copied.
            protocols = other.protocols;
            r = other.r;
            t = other.t;
        }

        public Builder a(Interceptor interceptor) {
            d.add(interceptor);
            return this;
        }

        public Builder b(long timeout, TimeUnit unit) {
            connectTimeout = unit.toMillis(timeout);
            return this;
        }

        public Builder d(long timeout, TimeUnit unit) {
            readTimeout = unit.toMillis(timeout);
            return this;
        }

        public Builder protocols(List<Protocol> protocols) {
            // Copied, so later changes to the caller's list don't reach this builder.
            this.protocols = new ArrayList<>(protocols);
            return this;
        }
    }
}
