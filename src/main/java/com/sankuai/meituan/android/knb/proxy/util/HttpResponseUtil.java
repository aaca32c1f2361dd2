package com.sankuai.meituan.android.knb.proxy.util;

import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.compose.ui.text.font.q;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import meituan.com.squareup.okhttp.A;
import meituan.com.squareup.okhttp.B;
import meituan.com.squareup.okhttp.o;
import meituan.com.squareup.okhttp.p;
import meituan.com.squareup.okhttp.v;
import meituan.com.squareup.okhttp.w;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a page's request on for the proxy and turns the answer into what the WebView takes.
 */
public class HttpResponseUtil {

    /**
     * A single client serves every proxied request, so its connection pool is shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Group 1 is everything up to the charset name, including an optional quote, and group 2 is
     * the name. For example, <meta charset="gbk"> gives gbk.
     */
    private static final Pattern META_CHARSET = Pattern.compile(
            "(<meta[^>]*charset\\s*=\\s*[\"']?)([\\w-]+)", Pattern.CASE_INSENSITIVE);

    public static A executeHttp(Map<String, String> headers, String url, String method, ProxyBody body)
            throws IOException {
        return executeHttp(headers, url, method, body, null);
    }

    /**
     * Builds the request, lets the interceptor (if any) change it, then sends it.
     */
    public static A executeHttp(Map<String, String> headers, String url, String method, final ProxyBody body,
                                meituan.com.squareup.okhttp.q interceptor) throws IOException {
        o parsed = o.parse(url);
        if (parsed == null) {
            throw new IOException("not an http url: " + url);
        }
        // A null or empty method is sent as GET.
        v builder = new v().url(parsed).method(TextUtils.isEmpty(method) ? "GET" : method);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.a(header.getKey(), header.getValue());
            }
        }
        final w request = builder.b();
        // The interceptor sees this chain. send uses whatever request is handed to e, so the
        // interceptor's changes count, but body is always the one given here.
        p chain = new p() {
            @Override
            public w request() {
                return request;
            }

            @Override
            public A e(w sent) throws IOException {
                return send(sent, body);
            }
        };
        // Without an interceptor, the built request goes straight to send.
        return interceptor == null ? chain.e(request) : interceptor.intercept(chain);
    }

    private static A send(w request, ProxyBody body) throws IOException {
        Request.Builder builder = new Request.Builder().url(request.a.toString());
        for (int i = 0; i < request.c.i(); i++) {
            builder.addHeader(request.c.g(i), request.c.j(i));
        }
        RequestBody requestBody = null;
        if (body != null && body.body != null) {
            // The body goes out with its declared type, or with no type when contentType is null.
            requestBody = RequestBody.create(body.body,
                    body.contentType == null ? null : MediaType.parse(body.contentType));
        } else if (okhttp3.internal.http.HttpMethod.requiresRequestBody(request.b)) {
            requestBody = RequestBody.create(new byte[0], null);
        }
        builder.method(request.b, requestBody);
        // execute() blocks the calling thread until the answer's headers arrive, and throws
        // IOException on failure.
        Response response = CLIENT.newCall(builder.build()).execute();
        List<String> namesAndValues = new ArrayList<>();
        for (int i = 0; i < response.headers().size(); i++) {
            namesAndValues.add(response.headers().name(i));
            namesAndValues.add(response.headers().value(i));
        }
        // An empty reason phrase, as in HTTP/2 answers, becomes OK.
        String message = TextUtils.isEmpty(response.message()) ? "OK" : response.message();
        return new A(response.code(), message, new q(namesAndValues), new B(response.body().byteStream()));
    }

    /**
     * Only a successful HTML answer is rewritten for the page.
     */
    public static boolean canReplaceHtmlHead(A response) {
        if (response == null || response.c < 200 || response.c >= 300) {
            return false;
        }
        String contentType = response.b("Content-Type");
        // The check uses contains and ignores case, so "TEXT/HTML; charset=gbk" passes.
        return contentType != null && contentType.toLowerCase(Locale.ROOT).contains("text/html");
    }

    /**
     * The page as UTF-8, the encoding it is handed to the WebView in: decoded in the answer's
     * charset, with the charset its head declares changed to utf-8.
     */
    public static InputStream replaceHtmlHead(A response) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The whole page is read into memory before decoding.
        try (InputStream in = response.g.b()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        // The Content-Type charset wins. A meta charset is used only when Content-Type names none,
        // and UTF-8 is the fallback.
        Charset charset = StandardCharsets.UTF_8;
        MediaType mediaType = MediaType.parse(response.b("Content-Type"));
        if (mediaType != null && mediaType.charset() != null) {
            charset = mediaType.charset();
        } else {
            // ISO-8859-1 maps each byte to one char, so the ASCII tag matches whenever the page's
            // encoding stores ASCII as single bytes.
            Matcher declared = META_CHARSET.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
            if (declared.find()) {
                try {
                    // isSupported throws IllegalCharsetNameException, an IllegalArgumentException,
                    // for a malformed name such as one starting with a hyphen.
                    if (Charset.isSupported(declared.group(2))) {
                        charset = Charset.forName(declared.group(2));
                    }
                } catch (IllegalArgumentException ignored) {
                    // an unusable declared charset leaves the page as UTF-8
                }
            }
        }
        String html = new String(bytes.toByteArray(), charset);
        Matcher matcher = META_CHARSET.matcher(html);
        // Only the first declaration is rewritten. <meta charset="gbk"> becomes <meta
        // charset="utf-8">, matching the UTF-8 bytes returned below.
        if (matcher.find()) {
            html = html.substring(0, matcher.start(2)) + "utf-8" + html.substring(matcher.end(2));
        }
        return new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The answer's headers for the WebView; its Set-Cookie headers go into the WebView's cookies
     * for url instead.
     */
    public static Map<String, String> getHeaderMapAndSetCookies(A response, String url) {
        Map<String, String> headers = new LinkedHashMap<>();
        CookieManager cookieManager = CookieManager.getInstance();
        for (int i = 0; i < response.f.i(); i++) {
            String name = response.f.g(i);
            // Each Set-Cookie goes to the cookie store separately, so multiple cookies are all
            // kept. The returned map never holds one.
            if ("Set-Cookie".equalsIgnoreCase(name)) {
                cookieManager.setCookie(url, response.f.j(i));
            } else {
                // A repeated name keeps only its last value, at the position where it was first
                // put.
                headers.put(name, response.f.j(i));
            }
        }
        return headers;
    }

    /**
     * The MIME type (the Content-Type without its parameters) and the headers of an answer.
     */
    public static WebResponseMimeAndHeader buildWebResponseMimeAndHeader(A response) {
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 0; i < response.f.i(); i++) {
            // Set-Cookie stays in this map. A repeated name keeps its last value.
            headers.put(response.f.g(i), response.f.j(i));
        }
        String contentType = response.b("Content-Type");
        // "text/html; charset=utf-8" gives text/html, and a missing Content-Type gives an empty
        // string.
        String mime = contentType == null ? "" : contentType.split(";")[0].trim();
        return new WebResponseMimeAndHeader(mime, headers);
    }
}
