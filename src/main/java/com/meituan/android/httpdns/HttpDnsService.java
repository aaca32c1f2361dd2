package com.meituan.android.httpdns;

import android.app.Application;

import com.meituan.android.common.unionid.oneid.cache.OneIdCache;
import com.meituan.passport.otherlogintype.OtherLoginCallback;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the HTTP DNS service the kernel's clients resolve hosts through (made by
 * HornCache.create, installed by HttpDnsInitializer): the HTTP DNS server can't be had here, so
 * lookup asks the system resolver for the host's addresses.
 */
public final class HttpDnsService {
    public final Application application;
    public final OneIdCache filter;
    public final OtherLoginCallback callback;

    public HttpDnsService(Application application, OneIdCache filter, OtherLoginCallback callback) {
        this.application = application;
        this.filter = filter;
        this.callback = callback;
    }

    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // getAllByName throws UnknownHostException when the host can't be resolved. An IP literal
        // comes back as is, without a lookup. The list is fixed-size and backed by the array.
        return Arrays.asList(InetAddress.getAllByName(hostname));
    }
}
