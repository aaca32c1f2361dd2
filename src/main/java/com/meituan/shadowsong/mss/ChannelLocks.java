package com.meituan.shadowsong.mss;

import com.sankuai.meituan.retrofit2.NameValuePair;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

/**
 * Signs an S3 request (signature version 2): HMAC-SHA1 over method, Content-MD5, content type,
 * date, the x-amz- headers and the resource path, given as "AWS key:signature". The key pair comes
 * from the settings mss.access.key and mss.secret.key (empty when unset).
 */
public final class ChannelLocks {

    public static String sign(String url, String method, String md5, String contentType,
                              List<NameValuePair> headers, String date) throws Exception {
        StringBuilder toSign = new StringBuilder();
        // An empty md5 or contentType still keeps its line. For example, a PUT with both empty
        // signs "PUT\n\n\n<date>\n".
        toSign.append(method).append('\n').append(md5).append('\n').append(contentType).append('\n')
                .append(date).append('\n');
        // The TreeMap sorts header names as signature version 2 requires. A repeated name keeps
        // the value put last.
        TreeMap<String, String> amzHeaders = new TreeMap<>();
        if (headers != null) {
            for (NameValuePair header : headers) {
                // Locale.US keeps the lowercasing the same under any device locale, such as
                // Turkish rules for "I".
                String name = header.name.toLowerCase(Locale.US);
                if (name.startsWith("x-amz-")) {
                    amzHeaders.put(name, header.value.trim());
                }
            }
        }
        for (String name : amzHeaders.keySet()) {
            toSign.append(name).append(':').append(amzHeaders.get(name)).append('\n');
        }
        // Only the raw path is signed, still percent-encoded. The query string is not part of the
        // signature.
        toSign.append(URI.create(url).getRawPath());
        Mac mac = Mac.getInstance("HmacSHA1");
        // An empty secret is refused here, and the interceptor then sends an empty Authorization.
        mac.init(new SecretKeySpec(System.getProperty("mss.secret.key", "").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.encodeToString(mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        return "AWS " + System.getProperty("mss.access.key", "") + ":" + signature;
    }
}
