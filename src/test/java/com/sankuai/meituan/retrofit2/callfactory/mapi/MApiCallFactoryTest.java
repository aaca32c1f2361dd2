package com.sankuai.meituan.retrofit2.callfactory.mapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.meituan.kernel.net.impl.MApiCallFactoryHolder;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.LoopbackServer;

/** Retrofit calls over the kernel's MApi call factory: a form post answered by the loopback server, and a failed status reaching onFailure. */
@RunWith(RobolectricTestRunner.class)
public class MApiCallFactoryTest {
    /**
     * One method serves both requests because the path is a parameter: "shop" gets the echoed form
     * body and "status/404" gets the failing status.
     */
    interface Api {
        @POST("{path}")
        @FormUrlEncoded
        Call<ResponseBody> post(@Path("path") String path, @FieldMap Map<String, Object> fields);
    }

    @After
    public void stopKoin() {
        // Stopped after each test so the next test starts with no Koin context left running.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void formPostRunsOverTheMApiService() throws Exception {
        try (LoopbackServer server = new LoopbackServer()) {
            Api api = new Retrofit.Builder().baseUrl(server.url() + "/").callFactory(MApiCallFactoryHolder.mapiCallFactory)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
            Response<ResponseBody> response = api.post("shop", Collections.singletonMap("q", "c&d")).execute();
            assertEquals(200, response.code());
            // The '&' inside the value is percent-encoded, so the field stays one pair instead of
            // splitting into "q=c" and "d".
            assertEquals("q=c%26d", response.body().string());
            CompletableFuture<Throwable> failure = new CompletableFuture<>();
            api.post("status/404", Collections.singletonMap("q", "1")).enqueue(new Callback<ResponseBody>() {
                public void onResponse(Call<ResponseBody> c, Response<ResponseBody> r) {
                    // Completing with null makes the instanceof check fail at once, instead of
                    // waiting out the timeout.
                    failure.complete(null);
                }

                public void onFailure(Call<ResponseBody> c, Throwable t) {
                    failure.complete(t);
                }
            });
            // A 404 must reach onFailure as an IOException. If no callback comes within 5 seconds,
            // get throws TimeoutException.
            assertTrue(failure.get(5, TimeUnit.SECONDS) instanceof IOException);
        }
    }
}
