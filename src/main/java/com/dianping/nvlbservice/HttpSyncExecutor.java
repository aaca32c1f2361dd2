package com.dianping.nvlbservice;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.ResponseData;
import com.meituan.android.common.unionid.oneid.appid.AppIdFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public final class HttpSyncExecutor implements SyncExecutor {
  @Override
  public final Response execSync(Request request) {
    String url = "";
    Response response;

    try {
      HttpURLConnection connection = (HttpURLConnection)(new URL(request.url()).openConnection());

      if (connection != null) {
        try {
          url = connection.getURL().toString();
        } catch (Exception e) {
          AppIdFactory.logException("LB", e);
        }
      }

      connection.setDoInput(true);
      // Asks the server for an unencoded reply, because the body bytes read below are stored as
      // they arrive, with no decompression step.
      connection.setRequestProperty("Accept-Encoding", "identity");
      if (request.headers() != null) {
        for (Map.Entry<String, String> entry : request.headers().entrySet()) {
          connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
      }
      // A timeout of zero or less falls back to 25000 ms, which is used for both connect and read;
      // e.g. timeout 0 gives 25000, and 3000 stays 3000.
      int timeout = request.timeout() > 0 ? request.timeout() : 25 * 1000;
      connection.setConnectTimeout(timeout);
      connection.setReadTimeout(timeout);
      connection.setRequestMethod(request.method());

      InputStream input_stream = request.input();
      if (input_stream != null) {
        if (input_stream.markSupported()) {
          input_stream.mark(0);
        }
        connection.setDoOutput(true);
        OutputStream output_stream = connection.getOutputStream();
        try {
          byte[] buffer = new byte[4096];
          int length;
          // Copies the body in 4096-byte chunks and flushes after each one; the finally block
          // closes the connection stream and the request's own stream even if a write fails.
          while ((length = input_stream.read(buffer)) != -1) {
            output_stream.write(buffer, 0, length);
            output_stream.flush();
          }
        } finally {
          output_stream.close();
          input_stream.close();
        }
      }

      // getInputStream is called before the status is read, and HttpURLConnection throws here for
      // a status of 400 or above. Such replies therefore reach the catch block, where the
      // IOException is mapped to -106, rather than becoming a normal ResponseData.
      InputStream connection_input_stream = connection.getInputStream();
      int status_code = connection.getResponseCode();

      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      try {
        byte[] buffer = new byte[4096];
        int read;
        while ((read = connection_input_stream.read(buffer)) >= 0) {
          byteArrayOutputStream.write(buffer, 0, read);
        }
      } catch (Throwable e) {
        byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        connection_input_stream.close();
        throw e;
      }
      byte[] body = byteArrayOutputStream.toByteArray();
      byteArrayOutputStream.close();
      connection_input_stream.close();

      HashMap<String, String> headers = new HashMap<>(8);
      // Walks the header fields by index until the value is null; fields with a null key, such as
      // the status line at index 0, are skipped.
      for (int i = 0; ; i++) {
        String k = connection.getHeaderFieldKey(i);
        String v = connection.getHeaderField(i);
        if (v == null) {
          break;
        }
        if (k != null) {
          headers.put(k, v);
        }
      }

      ResponseData response_data = new ResponseData();
      response_data.statusCode = status_code;
      response_data.body = body;
      response_data.headers = headers;
      response_data.cacheValid = true;
      response = new Response(response_data);
    } catch (Throwable e) {
      ResponseData response_data = new ResponseData();
      // Maps the error type to a code: SocketTimeoutException gives -104, UnknownHostException or
      // ConnectException gives -102, other InterruptedIOException or InterruptedException gives
      // -304, and anything else gives -106. The timeout test must come first because
      // SocketTimeoutException is itself an InterruptedIOException.
      response_data.statusCode = e instanceof SocketTimeoutException ? -104 :
          ((e instanceof UnknownHostException || e instanceof ConnectException) ? -102 :
              ((e instanceof InterruptedIOException || e instanceof InterruptedException) ? -304 :
                  -106));
      response_data.error = e;
      response = new Response(response_data);
    }

    // url is read from the connection only after opening succeeds, so a failure before that leaves
    // it empty and yields source 0.
    if (url == null || !url.startsWith("https://")){
      response.source = 0;
    }else{
      response.source = 8;
    }
    response.tunnel = 3;
    return response;
  }
}
