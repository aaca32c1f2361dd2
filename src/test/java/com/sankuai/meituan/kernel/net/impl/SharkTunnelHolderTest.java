package com.sankuai.meituan.kernel.net.impl;

import static org.junit.Assert.assertEquals;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.e;
import com.sankuai.meituan.retrofit2.http.f;
import com.sankuai.meituan.retrofit2.http.r;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.LoopbackServer;

/** A retrofit call over the kernel's shark tunnel: the multi-tunnel factory picks nvnetwork, whose default service sends it to the loopback server. */
@RunWith(RobolectricTestRunner.class)
public class SharkTunnelHolderTest {
    interface Api {
        @r("shark")
        @f
        Call<ResponseBody> post(@e Map<String, Object> fields);
    }

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void retrofitCallGoesOverNvNetwork() throws Exception {
        try (LoopbackServer server = new LoopbackServer()) {
            Api api = new Retrofit.Builder().baseUrl(server.url() + "/").callFactory(SharkTunnelHolder.sharkTunnel)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
            Response<ResponseBody> response = api.post(Collections.singletonMap("a", "1")).execute();
            assertEquals(200, response.code());
            assertEquals("a=1", response.body().string());
        }
    }
}
