/*
 * When HornConfig.mockEnabled is set, each outgoing request is redirected to an http mock host.
 * The raw path and query are kept, and the original host and scheme are passed in "MK" headers.
 * The unionid header is added only when one is set. Any failure while rewriting sends the original
 * request unchanged.
 */
package com.meituan.android.common.horn;

import android.text.TextUtils;

import com.sankuai.meituan.retrofit2.Chain;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.net.URI;

public final class MockHostInterceptor implements Interceptor {

  @Override
  public final RawResponse intercept(Chain chain) throws IOException {
    androidx.media3.common.util.n realChain = (androidx.media3.common.util.n) chain;
    Request request = (Request) realChain.b;
    Request newRequest;
    try {
      if (!HornConfig.mockEnabled) {
        newRequest = request;
      } else {
        String originalUrl = request.url();
        URI uri = new URI(originalUrl);
        HttpUrl mockUrl = new HttpUrl.Builder().scheme("http").host("mockhost.example")
            .encodedPath(uri.getRawPath()).query(uri.getRawQuery()).build();
        Request.Builder builder = request.newBuilder().url(mockUrl.toString())
            .addHeader("MKOriginHost", uri.getHost()).addHeader("MKScheme", uri.getScheme())
            .addHeader("MKTunnelType", "http").addHeader("MKAppID", "10");
        if (!TextUtils.isEmpty(HornConfig.unionId)) {
          builder.addHeader("mkunionid", HornConfig.unionId);
        }
        newRequest = builder.build();
      }
    } catch (Throwable t) {
      // A malformed URL makes new URI throw, which lands here and falls back to the unmodified
      // request.
      if (HornConfig.debug) t.printStackTrace();
      newRequest = request;
    }
    return realChain.a(newRequest);
  }
}
