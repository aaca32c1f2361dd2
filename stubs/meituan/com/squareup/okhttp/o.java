package meituan.com.squareup.okhttp;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the okhttp fork's URL (the fork is not served here): scheme a, host d and port e,
 * with the encoded path, query and fragment. Parsing hands on to okhttp3.
 */
public final class o {
    public final String a;
    public final String d;
    public final int e;
    final String encodedPath;
    final List<String> encodedQuery;
    final String encodedFragment;

    o(n builder) {
        this.a = builder.scheme;
        this.d = builder.host;
        this.e = builder.port;
        this.encodedPath = builder.encodedPath;
        this.encodedQuery = builder.h == null ? null : new ArrayList<>(builder.h);
        this.encodedFragment = builder.encodedFragment;
    }

    /** The URL, or null when url is not an http or https URL. */
    public static o parse(String url) {
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(url);
        if (parsed == null) {
            return null;
        }
        // User name and password are dropped, unlike okhttp's URL.
        n builder = new n();
        builder.scheme = parsed.scheme();
        builder.host = parsed.host();
        builder.port = parsed.port();
        builder.encodedPath = parsed.encodedPath();
        builder.encodedFragment = parsed.encodedFragment();
        String query = parsed.encodedQuery();
        if (query != null) {
            builder.h = new ArrayList<>();
            for (String pair : query.split("&", -1)) {
                int eq = pair.indexOf('=');
                builder.h.add(eq < 0 ? pair : pair.substring(0, eq));
                builder.h.add(eq < 0 ? null : pair.substring(eq + 1));
            }
        }
        return new o(builder);
    }

    /** The default port of http (80) and https (443); -1 for another scheme. */
    public static int c(String scheme) {
        if ("http".equals(scheme)) {
            return 80;
        }
        return "https".equals(scheme) ? 443 : -1;
    }

    /**
     * input[pos, limit) with the characters of encodeSet, controls, and (unless alreadyEncoded)
     * '%' percent-encoded; in a query, '+' is encoded too. Non-ASCII is encoded as UTF-8 unless
     * asciiOnly is false.
     */
    public static String a(String input, int pos, int limit, String encodeSet, boolean alreadyEncoded,
                           boolean query, boolean asciiOnly) {
        StringBuilder out = new StringBuilder();
        for (int i = pos; i < limit; ) {
            int codePoint = input.codePointAt(i);
            boolean encode = codePoint < 0x20 || codePoint == 0x7f
                    || (asciiOnly && codePoint >= 0x80)
                    || encodeSet.indexOf(codePoint) != -1
                    || (codePoint == '%' && !alreadyEncoded)
                    || (codePoint == '+' && query);
            if (encode) {
                for (byte b : new String(Character.toChars(codePoint)).getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
                    out.append('%').append(String.format("%02X", b & 0xff));
                }
            } else {
                out.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return out.toString();
    }

    /** A builder holding this URL's parts. */
    public n i() {
        n builder = new n();
        builder.scheme = a;
        builder.host = d;
        builder.port = e;
        builder.encodedPath = encodedPath;
        builder.h = encodedQuery == null ? null : new ArrayList<>(encodedQuery);
        builder.encodedFragment = encodedFragment;
        return builder;
    }

    /** This URL as a URI. */
    public URI n() {
        return URI.create(toString());
    }

    @Override
    public String toString() {
        StringBuilder url = new StringBuilder(a).append("://");
        url.append(d.indexOf(':') >= 0 ? "[" + d + "]" : d);
        if (e != c(a)) {
            url.append(':').append(e);
        }
        url.append(encodedPath);
        if (encodedQuery != null) {
            url.append('?');
            for (int i = 0; i < encodedQuery.size(); i += 2) {
                if (i > 0) {
                    url.append('&');
                }
                url.append(encodedQuery.get(i));
                if (encodedQuery.get(i + 1) != null) {
                    url.append('=').append(encodedQuery.get(i + 1));
                }
            }
        }
        if (encodedFragment != null) {
            url.append('#').append(encodedFragment);
        }
        return url.toString();
    }
}
