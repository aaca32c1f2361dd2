package com.sankuai.meituan.retrofit2.callfactory.nvnetwork;

import com.dianping.nvnetwork.NVNetworkService;
import com.dianping.nvnetwork.Response;
import com.sankuai.meituan.retrofit2.NameValuePair;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs one retrofit request through the network service: the request is copied into the service's
 * form, body bytes included, and the service's response is handed back as a raw response. A
 * response that failed before any status arrived becomes an IOException.
 */
public final class NVNetworkCall implements RawCall {
    /**
     * The service and request are fixed at construction; one call object serves one request.
     */
    public final NVNetworkService service;
    public final Request request;
    /**
     * Volatile so that a cancel from another thread is seen by both checks in execute; executed is
     * only read and written under the lock.
     */
    public volatile boolean canceled;
    public boolean executed;

    public NVNetworkCall(NVNetworkService service, Request request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public RawResponse execute() {
        try {
            // The check and the set share the lock, so of two threads calling execute only one
            // passes; the other gets IllegalStateException.
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException("Already executed.");
                }
                executed = true;
            }
            // A cancel that came before execute fails here, before any request is built.
            if (canceled) {
                throw new IOException("Already canceled");
            }
            com.dianping.nvnetwork.Request.Builder builder = new com.dianping.nvnetwork.Request.Builder()
                    .url(request.url()).method(request.method());
            for (NameValuePair header : request.headers()) {
                builder.addHeaders(header.name, header.value);
            }
            if (request.timeout() > 0) {
                builder.timeout(request.timeout());
            }
            if (request.body() != null) {
                // The whole body is written into memory and handed on as a byte stream, so its
                // full size is held at once.
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                request.body().writeTo(body);
                builder.input(new ByteArrayInputStream(body.toByteArray()));
                if (request.body().contentType() != null) {
                    builder.addHeaders("Content-Type", request.body().contentType());
                }
            }
            Response response = service.execSync(builder.build());
            // Cancel cannot stop execSync; a cancel that lands during the call only discards the
            // response here.
            if (canceled) {
                throw new IOException("Canceled");
            }
            // A status of zero or below means no status arrived. The service's error is thrown if
            // it is an IOException; otherwise its text is wrapped, and a missing error gives the
            // message "null".
            if (response.statusCode() <= 0) {
                Object error = response.error();
                throw error instanceof IOException ? (IOException) error : new IOException(String.valueOf(error));
            }
            List<NameValuePair> headers = new ArrayList<>();
            String contentType = null;
            if (response.headers() != null) {
                for (Map.Entry<String, String> header : response.headers().entrySet()) {
                    headers.add(new NameValuePair(header.getKey(), header.getValue()));
                    // Matched ignoring case; if several keys match, the last one seen wins.
                    if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                        contentType = header.getValue();
                    }
                }
            }
            // A missing result becomes an empty body of length 0 rather than a null body.
            byte[] bytes = response.result() != null ? response.result() : new byte[0];
            return new com.bumptech.glide.load.engine.cache.c(request.url(), response.statusCode(), "",
                    headers, new BytesBody(contentType, bytes));
        } catch (Throwable th) {
            // Checked exceptions leave as they are, not wrapped, so a caller catching IOException
            // still sees them.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    /** A body already read into memory. */
    public static final class BytesBody extends ResponseBody {
        final String contentType;
        final byte[] bytes;
        /**
         * One stream is made at construction and source returns that same stream every time, so
         * the body reads through once.
         */
        final InputStream stream;

        public BytesBody(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
            this.stream = new ByteArrayInputStream(bytes);
        }

        @Override
        public String contentType() {
            return contentType;
        }

        @Override
        public long contentLength() {
            return bytes.length;
        }

        @Override
        public InputStream source() {
            return stream;
        }
    }

    // Rethrows a checked exception without declaring it, as the other calls do.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
