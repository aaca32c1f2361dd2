/*
 * Static helpers that parse URL strings with Android's Uri and answer questions about them. They
 * strip the query and fragment, read or remove the "token" query parameter, match a host against
 * sets of domains, check schemes and copy query parameters into a Bundle. Methods that take a
 * String parse it first, and most of them turn a parse failure into "" or false. hostEndWith calls
 * isHostBelongToDomain once per domain, and removeTokenInUrl works through removeUriParameter. No
 * mutable state is shared; the only fields are constants.
 */
package com.sankuai.titans.protocol.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

@SuppressWarnings("WeakerAccess")
public class UrlUtils {
    public static final String KEY_ORIGINAL_URI = "_k_k_o_u_";
    /**
     * Accepts an optional leading dot followed by two or more dot-separated labels. Each label
     * starts with a letter or digit and has 1 to 63 letters, digits or hyphens. So ".example.com"
     * and "a.b" match, while the single label "localhost" does not. isHostBelongToDomain uses a
     * match to decide whether subdomains are accepted.
     */
    public static final Pattern DOMAIN_PATTERN =
            Pattern.compile("^(\\.)?[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+$");
    private static final String TOKEN_KEY = "token";

    /**
     * A null or unparseable string yields "" rather than null, so callers can use the result
     * directly.
     */
    public static String clearQueryAndFragment(String url) {
        if (url == null) {
            return "";
        }

        try {
            Uri uri = Uri.parse(url);
            return clearQueryAndFragment(uri);
        } catch (Exception e) {
            return "";
        }
    }

    public static String clearQueryAndFragment(Uri uri) {
        if (uri == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        String scheme = uri.getScheme();
        if (scheme != null) {
            builder.append(scheme);
            builder.append(":");
        }
        // Uri treats everything between ':' and '#' of an opaque URI as the scheme-specific part.
        // That part is copied whole, so for "mailto:x?s#f" only the fragment is dropped.
        if (uri.isOpaque()) {
            builder.append(uri.getEncodedSchemeSpecificPart());
        } else {
            String authority = uri.getEncodedAuthority();
            if (authority != null) {
                builder.append("//");
                builder.append(authority);
            }
            String path = uri.getEncodedPath();
            if (path != null) {
                builder.append(path);
            }
        }
        return builder.toString();
    }


    /**
     * 检查参数中是否包含token
     */
    public static boolean containTokenInUrlQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            // getQueryParameter returns the decoded value, and a token with an empty value such as
            // "?token=" counts as absent.
            return !TextUtils.isEmpty(uri.getQueryParameter(TOKEN_KEY));
        } catch (Exception e) {
            //ignore
        }
        return false;
    }

    @SuppressWarnings("unused")
    public static boolean equalsWithHostAndPath(String url, Set<String> contentSets) {
        try {
            if (TextUtils.isEmpty(url) || contentSets == null || contentSets.size() == 0) {
                return false;
            }
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            StringBuilder cb = new StringBuilder(host);
            String path = uri.getPath();
            if (!TextUtils.isEmpty(path)) {
                cb.append(path);
            }
            return contentSets.contains(cb.toString());
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Stores the whole URI under KEY_ORIGINAL_URI, then splits the raw encoded query itself at '&'
     * and '=' and puts each decoded key and value as a String. A key already in the bundle is
     * never overwritten, so the first occurrence of a repeated key wins. A null uri or bundle, or
     * an opaque URI, leaves the bundle untouched.
     */
    public static void fillQueryParameterInBundle(Uri data, Bundle bundle) {
        if (data == null || data.isOpaque() || bundle == null) {
            return;
        }
        bundle.putString(KEY_ORIGINAL_URI, data.toString());

        String query = data.getEncodedQuery();
        if (!TextUtils.isEmpty(query)) {
            int start = 0;
            int length = query.length();

            do {
                int next = query.indexOf('&', start);
                int end = next != -1 ? next : length;

                // The '=' search may run into a later segment. If it lands past end, or is not
                // found, the segment has no value. For "a&b=1", the first segment has end 1 and
                // finds '=' at 3, so separator becomes 1, giving key "a" with value "".
                int separator = query.indexOf('=', start);
                if (separator > end || separator == -1) {
                    separator = end;
                }

                // Segments with an empty key are skipped, such as "=v" or the empty piece between
                // "&&".
                if (separator > start) {
                    String key = query.substring(start, separator);
                    // Only the first '=' splits the segment, so "k=a=b" gives the value "a=b".
                    String value = separator == end ? "" : query.substring(separator + 1, end);

                    key = Uri.decode(key);

                    // The check runs on the decoded key, so "%61" and "a" count as the same key.
                    if (!bundle.containsKey(key)) {
                        bundle.putString(key, Uri.decode(value));
                    }
                }

                if (next == -1) {
                    break;
                }

                // A trailing '&' leaves an empty final segment, which the check above skips before
                // the loop ends.
                start = next + 1;
            } while (true);
        }
    }

    /**
     * 移除 url 上的所有查询参数
     *
     * @param url 以'?'分隔，'?'之前的部分为page，之后的部分为query
     * @return page
     */
    @SuppressWarnings("unused")
    public static String getPage(String url) {
        // Because this delegates to clearQueryAndFragment, the fragment is removed as well, the
        // scheme and authority are kept, and null gives "".
        return clearQueryAndFragment(url);
    }

    /**
     * 只获取 url 的查询参数部分
     *
     * @param url 以'?'分隔，'?'之前的部分为page，之后的部分为query
     * @return query
     */
    @SuppressWarnings("unused")
    public static String getQuery(String url) {
        try {
            // getQuery returns the decoded query, or null when the URL has none. A parse failure
            // returns "".
            return Uri.parse(url).getQuery();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean hostEndWith(String url, Set<String> domains) {
        if (TextUtils.isEmpty(url) || domains == null || domains.size() == 0) {
            return false;
        }
        if (url.startsWith("js://_")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String urlScheme = uri.getScheme();
        if (TextUtils.isEmpty(urlScheme)) {
            return false;
        }
        if (urlScheme.toLowerCase(Locale.ROOT).contains("javascript")) {
            return false;
        }
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        } else {
            // If the host still holds a '/', or failing that a '\\', only the part before it is
            // compared. An index of 0 leaves the host unchanged.
            int index = host.indexOf('/');

            if (index < 0) {
                index = host.indexOf('\\');
            }
            if (index > 0) {
                host = host.substring(0, index);
            }
            host = host.toLowerCase(Locale.getDefault());
            for (String item : domains) {
                if (isHostBelongToDomain(host, item)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 判定host是否属于domain，比如.www.baidu.com属于.baidu.com或baidu.com
     *
     * @param host   必须是规范的host，不包含path信息
     * @param domain 必须是规范的domain，不包含path信息
     * @return true or false
     **/
    public static boolean isHostBelongToDomain(String host, String domain) {
        // Both sides are lower-cased with the default locale, so callers need not normalize case.
        host = host.toLowerCase(Locale.getDefault());
        domain = domain.toLowerCase(Locale.getDefault());

        // A domain with a leading dot matches any host ending in it: "m.a.com" matches ".a.com",
        // but "a.com" does not. Without the dot, the match is the exact host or a host ending in
        // "." + domain, so "m.a.com" matches "a.com" but "xa.com" does not. A domain that fails
        // the pattern only matches exactly.
        if (DOMAIN_PATTERN.matcher(domain).find()) {
            if (domain.startsWith(".")) {
                return host.endsWith(domain);
            } else {
                return host.equals(domain) || host.endsWith("." + domain);
            }
        } else {
            return host.equals(domain);
        }
    }

    /**
     * 判断是否是本应用以外的Content URL
     *
     * @param context 上下文
     * @param url     url
     * @return 是否是
     */
    public static boolean isOtherAppContent(Context context, String url) {
        // True only when the scheme contains "content" and the authority is declared by none of
        // this app's own providers. A null url, a failed package lookup or any other exception
        // yields false.
        try {
            Uri uri = Uri.parse(url);

            String scheme = uri.getScheme();
            if (scheme == null) {
                return false;
            }
            if (!scheme.toLowerCase().contains("content")) {
                return false;
            }

            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            ProviderInfo[] providerInfos = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers;
            // The providers array is null when the package declares no providers, and such a URL
            // is then reported as not another app's content.
            if (providerInfos == null) {
                return false;
            }
            List<String> allProviders = new ArrayList<>();
            for (ProviderInfo providerInfo : providerInfos) {
                if (providerInfo != null) {
                    allProviders.add(providerInfo.authority);
                }
            }
            return !allProviders.contains(uri.getAuthority());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Compares the schemes case-insensitively. A null uri, a null scheme or a URI without a scheme
     * gives false.
     */
    public static boolean isScheme(Uri uri, String scheme) {
        if (uri == null) {
            return false;
        }
        String url_scheme = uri.getScheme();
        if (scheme == null || url_scheme == null) {
            return false;
        }
        return scheme.toLowerCase().equals(url_scheme.toLowerCase());
    }

    /**
     * 判断URI是否Scheme为http或HTTPS
     *
     * @param uri Scheme
     * @return 判断结果
     */
    public static boolean isSchemeHTTPOrHTTPS(Uri uri) {
        return isScheme(uri, "http") || isScheme(uri, "https");
    }

    /**
     * 移除url中的token
     */
    @SuppressWarnings("unused")
    public static String removeTokenInUrl(String url) {
        // The input comes back unchanged when it is empty, has no token parameter, or fails to
        // parse.
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri newUri = removeUriParameter(Uri.parse(url), TOKEN_KEY);
                url = newUri.toString();
            } catch (Exception e) {
                // ignore
            }
        }
        return url;
    }

    /**
     * Rebuilds the query only when exceptKey is present, in the order getQueryParameterNames
     * returns. Every other key keeps just its first decoded value, which is re-encoded, so
     * "a=1&a=2&token=t" becomes "a=1".
     */
    private static Uri removeUriParameter(Uri uri, String exceptKey) {
        Set<String> keys = uri.getQueryParameterNames();
        if (keys != null && !keys.isEmpty() && keys.contains(exceptKey)) {
            Uri.Builder uriBuilder = uri.buildUpon().clearQuery();
            for (String key : keys) {
                if (!exceptKey.equals(key)) {
                    uriBuilder.appendQueryParameter(key, uri.getQueryParameter(key));
                }
            }
            uri = uriBuilder.build();
        }
        return uri;
    }

    /**
     * 判断 Scheme 是否存在安全问题
     *
     * @param url 待判断的 Url
     * @return 是否存在问题。true: 安全问题的
     */
    public static boolean schemeUnsafe(String url) {
        // True only when a scheme exists and contains "javascript" in any case. Locale.ROOT keeps
        // the lower-casing independent of the device language. Empty input, a URL without a scheme
        // or a parse error gives false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            Uri uri = Uri.parse(url);

            String scheme = uri.getScheme();
            if (TextUtils.isEmpty(scheme)) {
                return false;
            }
            if (scheme.toLowerCase(Locale.ROOT).contains("javascript")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
