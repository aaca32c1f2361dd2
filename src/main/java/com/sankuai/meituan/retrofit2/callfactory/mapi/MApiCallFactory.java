/*
 * Turns retrofit requests into nvnetwork requests and hands out MApiCall instances bound to the
 * mApiService field as it is at the time get is called. convertRequest copies the URL, method and
 * timeout. Three control headers are turned into builder settings and are not sent, and every
 * other header is copied into a map. If there is a body, it sets Content-Type and either
 * Content-Length or chunked Transfer-Encoding from the body. It then splits the body into
 * name/value pieces, URL-decodes each piece, and gives them to FormInput.
 */
package com.sankuai.meituan.retrofit2.callfactory.mapi;

import android.text.TextUtils;

import com.dianping.dataservice.mapi.FormInput;
import com.dianping.dataservice.mapi.impl.DefaultMApiService;
import com.dianping.nvnetwork.Request;
import com.meituan.passport.interceptor.HeaderUtils;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.NameValuePair;
import com.sankuai.meituan.retrofit2.raw.CallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MApiCallFactory implements CallFactory {
    public DefaultMApiService mApiService;

    public static Request convertRequest(com.sankuai.meituan.retrofit2.Request requestEntity) throws IOException {
        String url = requestEntity.url();
        String method = requestEntity.method();
        // Records that the request's own timeout was applied, so a timeout header cannot override
        // it.
        boolean connectTimeoutSet = false;
        Request.Builder builder = new Request.Builder().url(url).method(method);

        // Any value from zero up counts as set; a negative value means no timeout, and the header
        // may then supply one.
        if (requestEntity.timeout() >= 0) {
            connectTimeoutSet = true;
            builder.timeout(requestEntity.timeout());
        }

        Map<String, String> headers = new HashMap<String, String>();
        List<NameValuePair> headersList = requestEntity.headers();
        // A null or empty header list leaves the map empty.
        if (headersList != null && headersList.size() > 0)
            for (NameValuePair header : headersList) {
                // Only the exact value "true" turns post failover on; any other value keeps the
                // builder default.
                if ("post-fail-over".equals(header.name)) {
                    if ("true".equals(header.value)) {
                        builder.isPostFailOver(true);
                    }
                } else if ("retrofit-mt-request-timeout".equals(header.name)) {
                    // Example: timeout() = -1 and a header value of "5000" gives
                    // builder.timeout(5000); a timeout() of 3000 ignores the header.
                    if (!TextUtils.isEmpty(header.value) && !connectTimeoutSet) {
                        try {
                            builder.timeout(Integer.parseInt(header.value));
                        } catch (NumberFormatException e) {
                            // A non-integer value such as "5s" is reported with this fixed message
                            // in place of the parser's own message.
                            throw new NumberFormatException("retrofit-mt-request-timeout set failed and its value should be int");
                        }
                    }

                } else if ("fail-over".equals(header.name)) {
                    // Only the exact value "false" turns failover off.
                    if ("false".equals(header.value)) {
                        builder.isFailOver(false);
                    }
                } else {
                    // A later header with the same name replaces the earlier one.
                    HeaderUtils.removeHeader(header.name, headers);
                    headers.put(header.name, header.value);
                }

            }
        RequestBody requestBody = requestEntity.body();
        if (requestBody != null) {
            String contentType = requestBody.contentType();
            // A non-empty body content type overrides any Content-Type header.
            if (!TextUtils.isEmpty(contentType)) {
                HeaderUtils.removeHeader("Content-Type", headers);
                headers.put("Content-Type", contentType);
            }

            long contentLength = requestBody.contentLength();
            // A length of -1 means unknown, so chunked encoding is used; otherwise the exact
            // length is sent. Only one of the two headers is ever left, e.g. 11 bytes gives
            // Content-Length "11".
            if (contentLength == -1) {
                HeaderUtils.removeHeader("Transfer-Encoding", headers);
                headers.put("Transfer-Encoding", "chunked");
                HeaderUtils.removeHeader("Content-Length", headers);
            } else {
                String length = Long.toString(contentLength);
                HeaderUtils.removeHeader("Content-Length", headers);
                headers.put("Content-Length", length);
                HeaderUtils.removeHeader("Transfer-Encoding", headers);
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole body is buffered in memory before it is split.
            requestBody.writeTo(out);
            byte[] data = out.toByteArray();

            // Decodes with the platform default charset.
            String dataString = new String(data);
            // Turning '&' into '=' flattens "a=1&b=2" into the alternating list [a, 1, b, 2] of
            // names and values. Empty trailing pieces are kept by split, and a value that
            // itself contains '=' shifts every later pair.
            String[] value = dataString.replaceAll("&", "=").split("=", -1);

            if (value.length > 0) {
                // Bytes from %XX escapes are read back as UTF-8.
                Charset charset = Charset.forName("UTF-8");
                for (int i = 0; i < value.length; i++) {
                    String ss = value[i];

                    boolean needToChange = false;
                    int numChars = ss.length();
                    ByteArrayOutputStream temp = new ByteArrayOutputStream(numChars);
                    int i1 = 0;

                    if (charset == null) {
                        throw new RuntimeException("Charset must not be null");
                    }

                    // 对每一段做 URL 解码（%XX）
                    while (i1 < numChars) {
                        char c = ss.charAt(i1);
                        switch (c) {
                            // A '%' must be followed by two hex digits; "%4" at the end or "%G1"
                            // throws IllegalArgumentException for the whole conversion.
                            case '%':
                                needToChange = true;
                                if (i1 + 2 >= numChars) {
                                    throw new IllegalArgumentException("Invalid encoded sequence \"" + ss.substring(i1) + "\"");
                                }
                                char nextChar = ss.charAt(i1 + 1);
                                char nextNextChar = ss.charAt(i1 + 2);
                                int escapeChar1 = Character.digit(nextChar, 16);
                                int escapeChar2 = Character.digit(nextNextChar, 16);
                                if (escapeChar1 == -1 || escapeChar2 == -1) {
                                    throw new IllegalArgumentException("Invalid encoded sequence \"" + ss.substring(i1) + "\"");
                                }
                                // Example: "%41" gives 4*16+1 = 65. The i1 += 2 here plus the
                                // loop's i1++ moves past all three characters.
                                temp.write((char) ((escapeChar1 << 4) + escapeChar2));
                                i1 += 2;
                                break;
                            default:
                                // Other characters, including '+', are copied unchanged; '+' is
                                // not turned into a space.
                                temp.write(c);
                                break;
                        }
                        // Go to next character
                        i1++;
                    }

                    String ssDecoded = ss;
                    // A piece with no '%' keeps its original String and skips the byte round trip.
                    if (needToChange) {
                        ssDecoded = new String(temp.toByteArray(), charset);
                    }
                    value[i] = ssDecoded;
                }
            }
            // FormInput gets the decoded pieces in their original order, alternating names and
            // values.
            builder.input(new FormInput(value));
        }
        // Set last, so the headers derived from the body are included.
        builder.headers(headers);
        return builder.build();
    }

    @Override
    public final RawCall get(com.sankuai.meituan.retrofit2.Request request) {
        // Each call gets a new MApiCall; the request is converted in its constructor, not here.
        return new MApiCall(request, mApiService);
    }
}
