package com.sankuai.meituan.kernel.net.impl;

import static org.junit.Assert.assertEquals;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.raw.CallFactory;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.LoopbackServer;

/** Retrofit calls over the kernel's call factories reach the loopback server: the shark tunnel (the multi-tunnel factory picks nvnetwork's default service) and the kernel's own nvnetwork service. */
@RunWith(RobolectricTestRunner.class)
public class SharkTunnelHolderTest {
    interface Api {
        @POST("shark")
        @FormUrlEncoded
        Call<ResponseBody> post(@FieldMap Map<String, Object> fields);
    }

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void retrofitCallGoesOverNvNetwork() throws Exception {
        assertPosted(SharkTunnelHolder.sharkTunnel);
    }

    /** The kernel's own nvnetwork service runs every step of its chain (signing, timing, filters) and sends the call. */
    @Test
    public void retrofitCallGoesThroughTheKernelsChain() throws Exception {
        assertPosted(NvNetworkCallFactoryHolder.nvCallFactory);
    }

    private static void assertPosted(CallFactory callFactory) throws Exception {
        try (LoopbackServer server = new LoopbackServer()) {
            Api api = new Retrofit.Builder().baseUrl(server.url() + "/").callFactory(callFactory)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
            Response<ResponseBody> response = api.post(Collections.singletonMap("a", "1")).execute();
            assertEquals(200, response.code());
            assertEquals("a=1", response.body().string());
        }
    }
}
