/*
 * Turns each request into a lazy Rx call. exec upgrades a plain-http URL to https when its host
 * and path match a configured prefix, and fills in the zip flag from ConfigManager when the
 * request left it unset. It then wraps a NetworkCall built from the executor's router, k holder,
 * interceptor list and retry flag. The constructor takes the context, interceptors and retry flag
 * from the given PermissionGuardImpl.
 */
package com.dianping.nvnetwork;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.nvnetwork.fork.HttpServiceRouter;
import com.dianping.nvnetwork.http.HttpExecutor;
import com.xiaomi.mipush.sdk.k;

import java.net.URL;
import java.util.ArrayList;

import rx.Observable;

public final class DefaultExecutor implements HttpExecutor {
    public final ArrayList interceptors;
    public final boolean retryEnabled;
    public final HttpServiceRouter forkManager;
    public final k contextHolder;

    /**
     * secondary must be a Context and primary an ArrayList of interceptors, or these casts throw.
     */
    public DefaultExecutor(com.meituan.android.privacy.impl.permission.PermissionGuardImpl permissionGuardImpl) {
        Context context = (Context) permissionGuardImpl.secondary;
        this.interceptors = (ArrayList) permissionGuardImpl.primary;
        this.retryEnabled = permissionGuardImpl.defaultFlag;
        this.forkManager = HttpServiceRouter.getInstance(context);
        k kVar = new k();
        kVar.a_3 = context.getApplicationContext();
        this.contextHolder = kVar;
    }

    @Override // com.dianping.nvnetwork.http.HttpExecutor
    public final Observable exec(Request request) {
        if (request != null) {
            ConfigManager configManager2 = ConfigManager.getInstance();
            String strUrl = request.url();
            try {
                // Any URL starting with https skips the whole lookup, so only other schemes can be
                // upgraded.
                if (!strUrl.startsWith("https")) {
                    URL url2 = new URL(strUrl);
                    // The candidate is host plus path, without scheme, port or query; for host a.b
                    // and path /c it is a.b/c.
                    String str = url2.getHost() + url2.getPath();
                    ArrayList httpsHosts = configManager2.httpsHosts;
                    if (httpsHosts != null && httpsHosts.size() > 0) {
                        // upgrade to https when the host and path start with a configured prefix, or on "*"
                        for (String str2 : (ArrayList<String>) configManager2.httpsHosts) {
                            if (!"*".equals(str2)) {
                                boolean matched = false;
                                if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
                                    String strSubstring = str;
                                    // Only the first entry-length characters are compared,
                                    // ignoring case; a candidate shorter than the entry is
                                    // compared whole and so can never equal it.
                                    if (str.length() > str2.length()) {
                                        strSubstring = str.substring(0, str2.length());
                                    }
                                    matched = strSubstring.equalsIgnoreCase(str2);
                                }
                                if (!matched) {
                                    continue;
                                }
                            }
                            // A leading http scheme becomes https, and the loop stops at the first
                            // matching entry.
                            strUrl = strUrl.replaceFirst("http", "https");
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            request._internalUpdateUrl(strUrl);
            // A zip value the request set itself wins over the config; otherwise it becomes 1 or
            // 0.
            if (!request.isZipSet()) {
                request._internalUpdateZip(ConfigManager.getInstance().zipEnabled ? 1 : 0);
            }
        }
        // No network work happens here; NetworkCall runs only when the Observable is subscribed.
        return Observable.create(new NetworkCall(request, this.forkManager, this.contextHolder, this.interceptors, this.retryEnabled));
    }
}
