package com.sankuai.meituan.retrofit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dianping.titans.shark.SharkApi;
import com.meituan.met.mercury.load.retrofit.DDLoaderRetrofitService;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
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

/** The app's service interfaces, and one declared as passport's CustomServiceApi and MopApi are, created by Retrofit and sent to the loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitTest {
    interface Api {
        @POST("api/url/{appKey}")
        @FormUrlEncoded
        Call<String> post(@Path("appKey") String appKey, @Header("accessToken") String token, @FieldMap Map<String, Object> params);

        @GET("status/{code}")
        @Headers("retrofit-mt-request-timeout:5000")
        Call<ResponseBody> get(@Path("code") String code, @QueryMap Map<String, Object> params);

        @GET
        Call<ResponseBody> noAnnotation(String url);
    }

    LoopbackServer server;
    Retrofit retrofit;
    Api api;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
        retrofit = new Retrofit.Builder().baseUrl(server.url() + "/")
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
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(Api.class);
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void executesGsonPostWithQuery() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("bundleName", "b1");
        Call<Object> call = retrofit.create(DDLoaderRetrofitService.class)
                .checkList(server.url() + "/config/t/bundle", body, "b1,b2");
        Response<Object> response = call.execute();
        assertEquals(200, response.code());
        assertEquals(Collections.singletonMap("bundleName", "b1"), response.body());
        assertEquals(server.url() + "/config/t/bundle?bundleNames=b1%2Cb2", call.request().url());
        assertEquals("POST", headerOf(response, "X-Method"));
    }

    @Test
    public void executesAndEnqueuesOverTheKernelOkHttpCallFactory() throws Exception {
        Retrofit okRetrofit = new Retrofit.Builder().baseUrl(server.url() + "/")
                .callFactory(com.sankuai.meituan.kernel.net.impl.UuidCallFactoryHolder.uuidCallFactory)
                .addConverterFactory(GsonConverterFactory.create()).build();
        Map<String, Object> body = Collections.singletonMap("bundleName", "ok");
        DDLoaderRetrofitService service = okRetrofit.create(DDLoaderRetrofitService.class);
        Response<Object> response = service.checkList(server.url() + "/config/ok/bundle", body, "b1").execute();
        assertEquals(200, response.code());
        assertEquals(body, response.body());
        assertEquals("POST", headerOf(response, "X-Method"));
        CompletableFuture<Response<Object>> result = new CompletableFuture<>();
        service.checkList(server.url() + "/status/500", body, "b1").enqueue(new Callback<Object>() {
            public void onResponse(Call<Object> c, Response<Object> r) {
                result.complete(r);
            }

            public void onFailure(Call<Object> c, Throwable t) {
                result.completeExceptionally(t);
            }
        });
        assertEquals(500, result.get(5, TimeUnit.SECONDS).code());
    }

    @Test
    public void executesFormPostWithPathAndHeader() throws Exception {
        Call<String> call = api.post("key 1", "t0", Collections.singletonMap("a b", "c&d"));
        Response<String> response = call.execute();
        assertEquals("a+b=c%26d", response.body());
        assertEquals("/api/url/key 1", headerOf(response, "X-Path"));
        assertEquals("t0", call.request().header("accessToken"));
    }

    @Test
    public void enqueuesGetAndHandsOnErrorBody() throws Exception {
        Call<ResponseBody> call = retrofit.create(SharkApi.class)
                .get(server.url() + "/status/404", Collections.singletonMap("Cookie", "c=1"));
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
        assertEquals("GET", headerOf(response, "X-Method"));
        assertEquals("c=1", call.request().header("Cookie"));
    }

    @Test
    public void fixedTimeoutHeaderSetsTimeoutAndQueryMapFillsQuery() {
        Request request = api.get("200", Collections.singletonMap("q", "1")).request();
        assertEquals(server.url() + "/status/200?q=1", request.url());
        assertEquals(5000, request.timeout());
        assertTrue(request.header("retrofit-mt-request-timeout") == null);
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
