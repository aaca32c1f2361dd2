package com.sankuai.meituan.kernel.net.singleton;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import meituan.okhttp3.MediaType;
import meituan.okhttp3.RealCall;
import meituan.okhttp3.Request;
import meituan.okhttp3.RequestBody;
import meituan.okhttp3.Response;
import meituan.okio.BufferedSink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.LoopbackServer;

/** The kernel's okhttp clients carry a request to the server and back: the minimal one through its gzip step, the full one through its whole chain. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpClientHolderTest {
    @Test
    public void minimalClientSendsGzippedBody() throws Exception {
        try (LoopbackServer server = new LoopbackServer()) {
            RequestBody body = new RequestBody() {
                public MediaType contentType() {
                    return MediaType.b("text/plain");
                }

                public void writeTo(BufferedSink sink) throws java.io.IOException {
                    sink.outputStream().write("hello".getBytes(StandardCharsets.UTF_8));
                }
            };
            Request request = new Request.Builder().d(server.url() + "/up").method("POST", body).a();
            Response response = RealCall.newRealCall(MinimalOkHttpClientHolder.client, request, false).a();
            assertEquals(200, response.code);
            assertEquals("POST", response.headers.delegate.get("X-Method"));
            assertEquals("hello", new String(new GZIPInputStream(response.body.source().inputStream()).readAllBytes()));
        }
    }

    /** The kernel's full client runs its whole chain (parameters, traffic counts, DNS, timing, report steps) and gets the answer. */
    @Test
    public void fullClientCarriesARequestThroughItsChain() throws Exception {
        try (LoopbackServer server = new LoopbackServer()) {
            Request request = new Request.Builder().d(server.url() + "/get").a();
            Response response = RealCall.newRealCall(OkHttpClientHolder.client, request, false).a();
            assertEquals(200, response.code);
            assertEquals("GET", response.headers.delegate.get("X-Method"));
        }
    }
}
