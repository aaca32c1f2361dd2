package com.sankuai.meituan.retrofit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.http.e;
import com.sankuai.meituan.retrofit2.http.f;
import com.sankuai.meituan.retrofit2.http.g;
import com.sankuai.meituan.retrofit2.http.k;
import com.sankuai.meituan.retrofit2.http.m;
import com.sankuai.meituan.retrofit2.http.r;
import com.sankuai.meituan.retrofit2.http.v;
import com.sankuai.meituan.retrofit2.http.x;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.LoopbackServer;

/** A service declared as passport's CustomServiceApi and MopApi are, created by Retrofit, sent to the loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitTest {
    interface Api {
        @r("api/url/{appKey}")
        @f
        Call<String> post(@v("appKey") String appKey, @k("accessToken") String token, @e Map<String, Object> params);

        @g("status/{code}")
        @m("retrofit-mt-request-timeout:5000")
        Call<ResponseBody> get(@v("code") String code, @x Map<String, Object> params);

        @g
        Call<ResponseBody> noAnnotation(String url);
    }

    LoopbackServer server;
    Api api;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
        api = new Retrofit.Builder().baseUrl(server.url() + "/")
                .callFactory(UrlConnectionCallFactory.create(2000, 2000))
                .addConverterFactory(new ConverterFactory() {
                    @Override
                    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        return type == String.class ? body -> ((ResponseBody) body).string() : null;
                    }

                    @Override
                    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
                        return null;
                    }
                })
                .build().create(Api.class);
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void executesFormPostAndConvertsBody() throws Exception {
        Response<String> response = api.post("key 1", "t0", Collections.singletonMap("a b", "c&d")).execute();
        assertEquals(200, response.code());
        assertEquals("a+b=c%26d", response.body());
        assertEquals("POST", headerOf(response, "X-Method"));
        assertEquals("/api/url/key 1", headerOf(response, "X-Path"));
    }

    @Test
    public void enqueuesGetAndHandsOnErrorBody() throws Exception {
        Call<ResponseBody> call = api.get("404", Collections.singletonMap("q", "1"));
        CompletableFuture<Response<ResponseBody>> result = new CompletableFuture<>();
        call.enqueue(new Callback<ResponseBody>() {
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                result.complete(response);
            }

            public void onFailure(Call<ResponseBody> c, Throwable t) {
                result.completeExceptionally(t);
            }
        });
        Response<ResponseBody> response = result.get(5, TimeUnit.SECONDS);
        assertFalse(response.isSuccessful());
        assertEquals(404, response.code());
        assertEquals(server.url() + "/status/404?q=1", call.request().url());
        assertEquals(5000, call.request().timeout());
        assertTrue(call.request().header("retrofit-mt-request-timeout") == null);
    }

    @Test
    public void parameterWithoutAnnotationIsRefused() {
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> api.noAnnotation("x"));
        assertTrue(error.getMessage().contains("parameter #1"));
    }

    static String headerOf(Response<?> response, String name) {
        for (Object header : response.headers()) {
            NameValuePair pair = (NameValuePair) header;
            if (name.equalsIgnoreCase(pair.name)) {
                return pair.value;
            }
        }
        return null;
    }
}
