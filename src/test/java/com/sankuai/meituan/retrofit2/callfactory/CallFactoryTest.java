package com.sankuai.meituan.retrofit2.callfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.sankuai.meituan.retrofit2.FormOrFileRequestBody;
import com.sankuai.meituan.retrofit2.GzipInterceptor;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.dianping.nvnetwork.NVNetworkService;
import com.dianping.nvnetwork.http.impl.RxDefaultHttpService;
import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCallFactory;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpRequestBody;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.LoopbackServer;

/** A request goes out over a call factory to the loopback server and its raw response comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallFactoryTest {
    LoopbackServer server;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
    }

    @After
    public void stop() {
        server.close();
    }

    static RequestBody text(String text) {
        return new RequestBody() {
            public String contentType() {
                return "text/plain";
            }

            public long contentLength() {
                return text.length();
            }

            public void writeTo(OutputStream out) throws java.io.IOException {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
        };
    }

    @Test
    public void urlConnectionSendsBodyAndReadsResponse() throws Exception {
        Request request = new Request.Builder().url(server.url() + "/echo").method("POST")
                .body(text("hello")).build();
        RawResponse response = UrlConnectionCallFactory.create(2000, 2000).get(request).execute();
        assertEquals(200, response.code());
        assertEquals(request.url(), response.url());
        assertEquals("hello", new String(response.body().source().readAllBytes()));
        response.body().close();
        assertEquals("POST", header(response, "X-Method"));
    }

    @Test
    public void urlConnectionReturnsErrorStatusWithItsBody() throws Exception {
        FormOrFileRequestBody form = new FormOrFileRequestBody(new ArrayList<>(List.of("a", "b")), new ArrayList<>(List.of("1", "2")));
        Request request = new Request.Builder().url(server.url() + "/status/404").method("POST").body(form).build();
        RawResponse response = UrlConnectionCallFactory.create(2000, 2000).get(request).execute();
        assertEquals(404, response.code());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        response.body().source().transferTo(out);
        assertEquals("a=1&b=2", out.toString());
    }

    @Test
    public void okHttpBodyAdapterWritesRetrofitBodyThroughOkio() throws Exception {
        Request request = new Request.Builder().url(server.url()).method("POST").body(text("hi")).build();
        OkHttpRequestBody body = new OkHttpRequestBody(meituan.okhttp3.MediaType.b("text/plain"), request);
        meituan.okio.Buffer buffer = new meituan.okio.Buffer();
        body.writeTo(buffer);
        assertEquals("hi", new String(buffer.inputStream().readAllBytes()));
        assertEquals(2, body.contentLength());
        assertEquals("text/plain", body.contentType().a);
    }

    @Test
    public void nvNetworkCallGoesThroughTheNetworkService() throws Exception {
        RxDefaultHttpService http = new RxDefaultHttpService();
        NVNetworkService service = new NVNetworkService() {
            public rx.Observable<com.dianping.nvnetwork.Response> exec(com.dianping.nvnetwork.Request r) {
                return http.exec(r);
            }

            public com.dianping.nvnetwork.Response execSync(com.dianping.nvnetwork.Request r) {
                return http.execSync(r);
            }
        };
        Request request = new Request.Builder().url(server.url() + "/nv").method("PUT").body(text("nv")).build();
        RawResponse response = NVNetworkCallFactory.fromService(service).get(request).execute();
        assertEquals(200, response.code());
        assertEquals("nv", new String(response.body().source().readAllBytes()));
        assertEquals("PUT", header(response, "X-Method"));
        server.close();
        Request refused = new Request.Builder().url(server.url()).build();
        assertThrows(java.io.IOException.class, () -> NVNetworkCallFactory.fromService(service).get(refused).execute());
    }

    @Test
    public void gzipInterceptorCompressesTheBodyOnTheWayOut() throws Exception {
        List<Object> seen = new ArrayList<>();
        Interceptor network = chain -> {
            seen.add(chain.request().header("Content-Encoding"));
            return UrlConnectionCallFactory.create(2000, 2000).get(chain.request()).execute();
        };
        List<Interceptor> interceptors = List.of(new GzipInterceptor(), network);
        Request request = new Request.Builder().url(server.url()).method("POST").body(text("zip me")).build();
        RawResponse response = interceptors.get(0).intercept(new androidx.media3.common.util.n(null, 1, request, interceptors));
        assertEquals(List.of("gzip"), seen);
        assertEquals("zip me", new String(new GZIPInputStream(response.body().source()).readAllBytes()));
    }

    static String header(RawResponse response, String name) {
        for (Object pair : response.headers()) {
            com.sankuai.meituan.retrofit2.NameValuePair p = (com.sankuai.meituan.retrofit2.NameValuePair) pair;
            if (p.name.equalsIgnoreCase(name)) {
                return p.value;
            }
        }
        return null;
    }
}
