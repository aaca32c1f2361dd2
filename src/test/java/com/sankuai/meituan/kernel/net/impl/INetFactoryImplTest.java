package com.sankuai.meituan.kernel.net.impl;

import static org.junit.Assert.assertEquals;

import com.meituan.android.common.unionid.oneid.network.ReportApiClient;
import com.sankuai.meituan.retrofit2.RequestBodyFactory;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.LoopbackServer;

/** The net factory the start stores hands the one id SDK's update client its call factory by name ("defaultnvnetwork"); the update reaches the server through it. */
@RunWith(RobolectricTestRunner.class)
public class INetFactoryImplTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void sdkRequestGoesThroughTheNamedCallFactory() throws Exception {
        try (LoopbackServer server = new LoopbackServer()) {
            Response<ResponseBody> response = ReportApiClient.getInstance().api.postData(server.url() + "/android/update",
                    RequestBodyFactory.create("application/json;charset=UTF-8", "{}".getBytes()), "r1", "s1", "1", "okhttp/3.12.12").execute();
            assertEquals(200, response.code());
            assertEquals("{}", response.body().string());
        }
    }
}
