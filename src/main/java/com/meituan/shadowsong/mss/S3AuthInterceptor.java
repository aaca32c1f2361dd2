/*
 * Adds authentication headers to each request before passing it down the chain. The current time,
 * formatted in GMT, goes into ChannelLocks.sign along with the URL, method, Content-MD5 value,
 * body content type and existing headers. The result becomes the Authorization header, sent beside
 * a matching Date and a fixed Host header.
 */
package com.meituan.shadowsong.mss;

import androidx.compose.ui.platform.Y;
import androidx.media3.common.util.n;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Chain;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.NameValuePair;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public final class S3AuthInterceptor implements Interceptor {
    public static final Y dateFormats = new Y(5);

    @Override
    public final RawResponse intercept(Chain chain) throws IOException {
        n proceedChain = (n) chain;
        Request request = (Request) proceedChain.b;
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = (SimpleDateFormat) dateFormats.get();
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The same string is signed and sent as Date, so the two always agree.
        String currentDateFormat = dateFormat.format(calendar.getTime());
        String md5 = "";
        Request.Builder builder = request.newBuilder();
        List<NameValuePair> headers = request.headers();
        String md5Header = request.header("Content-MD5");
        // A missing Content-MD5 is signed as an empty string rather than null.
        if (md5Header == null){
            md5Header = "";
        } else {
            md5Header = request.header("Content-MD5");
        }
        try {
            RequestBody body = request.body();
            // headers was captured before Authorization, Date and Host are added, so those three
            // are not part of what is signed.
            md5 = ChannelLocks.sign(request.url(), request.method(), md5Header,
                    body == null || body.contentType() == null ? "" : body.contentType(),
                    headers, currentDateFormat);
        } catch (Exception e) {
            // If signing throws, Authorization is still sent and holds an empty string.
            e.printStackTrace();
        }
        builder.addHeader("Authorization", md5);
        builder.addHeader("Date", currentDateFormat);
        builder.addHeader("Host", "s3.example");

        return proceedChain.a(builder.build());
    }
}
