/*
 * Network interceptor whose behaviour depends on mode. In mode 0 it passes the request on
 * unchanged and, in debug builds only, prints the process, method, response code and URL. Any
 * other mode measures the request and response header and body sizes and reports all four to
 * ScanLogger. In both cases the response is returned unchanged.
 */
package com.meituan.android.common.horn;

import androidx.media3.common.O;

import com.sankuai.common.utils.ProcessUtils;
import com.meituan.android.common.locate.platform.logs.ScanLogger;
import com.sankuai.meituan.retrofit2.Chain;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.NameValuePair;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.util.List;

public final class NetworkLogInterceptor implements Interceptor {

  public final int mode;

  public NetworkLogInterceptor(int mode) {
    this.mode = mode;
  }

  /**
   * Renders each pair as "name: value\n" so that its byte length can stand in for header size. A
   * null list gives an empty string, and so a size of 0.
   */
  public static String headersToString(List pairs) {
    if (pairs == null) return "";
    StringBuilder builder = new StringBuilder();
    int size = pairs.size();
    for (int i = 0; i < size; i++) {
      builder.append(((NameValuePair) pairs.get(i)).name);
      builder.append(": ");
      builder.append(((NameValuePair) pairs.get(i)).value);
      builder.append("\n");
    }
    return builder.toString();
  }

  @Override
  public final RawResponse intercept(Chain chain) throws IOException {
    switch(this.mode){
      case 0: {
        androidx.media3.common.util.n realChain = (androidx.media3.common.util.n) chain;
        Request request = (Request) realChain.b;
        // The request proceeds before logging so that the response code is available; logging
        // never alters the response.
        RawResponse resp = realChain.a(request);
        if(HornConfig.debug){
          String process = ProcessUtils.getCurrentProcessName();
          String method = request.method();
          String code = String.valueOf(resp.code());
          String url = request.url();
          String msg = androidx.compose.animation.core.j.d(O.m("HornDebug>>拦截 请求网络(进程 ",
              process, ") method:", method, " code:"), code, " url:", url);
          System.out.println(msg);
        }
        return resp;
      }
    }
    androidx.media3.common.util.n realChain = (androidx.media3.common.util.n) chain;
    Request request = (Request) realChain.b;
    // Header size is the byte length of the rendered text, so a single header "A" with value "b"
    // counts as 5 bytes. getBytes uses the platform default charset.
    long reqHeaderSize = headersToString(request.headers()).getBytes().length;
    // A missing body counts as 0 rather than being read.
    long reqBodySize = request.body() != null ? request.body().contentLength() : 0L;
    RawResponse response = realChain.a(request);
    long respHeaderSize = headersToString(response.headers()).getBytes().length;
    long respBodySize = response.body() != null ? response.body().contentLength() : 0L;
    ScanLogger.getInstance().logTimingQuad(reqHeaderSize, reqBodySize, respHeaderSize, respBodySize);
    return response;
  }
}
