/*
 * Picks which underlying factory builds the raw call for each request: the OkHttp factory by
 * default, or the NVNetwork factory when useNvNetwork is true. Instances made by create start with
 * the flag off, and get reads the flag on every call, so changing it later affects only the
 * requests that follow.
 */
package com.sankuai.meituan.kernel.net.tunnel;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCallFactory;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.CallFactory;

public final class MultiTunnelCallFactory implements CallFactory {
    public OkHttpCallFactory okHttpCallFactory;
    public NVNetworkCallFactory nvNetworkCallFactory;
    public boolean useNvNetwork;

    public static MultiTunnelCallFactory create(OkHttpCallFactory okHttpCallFactory, NVNetworkCallFactory nvNetworkCallFactory) {
        MultiTunnelCallFactory factory = new MultiTunnelCallFactory();
        factory.useNvNetwork = false;
        factory.okHttpCallFactory = okHttpCallFactory;
        factory.nvNetworkCallFactory = nvNetworkCallFactory;
        return factory;
    }

    @Override
    public final RawCall get(Request request) {
        // Any Throwable from reading the request URL here is logged through Logan and swallowed,
        // so the routing below still runs.
        try {
            Uri uri = Uri.parse(request.url());
            String path = uri.getAuthority() + uri.getPath();
            TextUtils.isEmpty(path);
            TextUtils.isEmpty(path);
        } catch (Throwable e) {
            Logan.w("[MultiTunnelCallFactory]" + Log.getStackTraceString(e), 3);
        }
        // Route through NVNetwork when enabled, otherwise through OkHttp
        if (useNvNetwork) {
            return nvNetworkCallFactory.get(request);
        }
        return okHttpCallFactory.get(request);
    }
}
