/*
 * Supplies the TLS pieces for a network client: one shared HostnameVerifier, and an
 * SSLSocketFactory built from a bundled keystore asset. Each call builds a new factory: the asset
 * stream goes into a new d, which goes into a new b that is returned as the factory.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.dianping.nvnetwork.http.impl.HostnameVerifierImpl;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.secure.android.common.ssl.b;
import com.huawei.secure.android.common.ssl.d;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class a {
    private static final HostnameVerifier a = new HostnameVerifierImpl(1);

    /**
     * 获取hostname校验类
     * @return ：HostnameVerifier
     */
    public static HostnameVerifier a() {
        return a;
    }

    /**
     * 使用assets中的grs_sp.bks创建SSLSocketFactory
     * @param context context
     * @return SSLSocketFactory
     */
    public static SSLSocketFactory a(Context context) {
        try {
            // The asset name is whatever GrsApp's getBrand("/") returns, followed by grs_sp.bks; a
            // missing asset surfaces as IOException.
            InputStream inputStream = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            d trustManager = new d(inputStream);
            return new b(trustManager);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Checked failures become an Error, so callers that catch only Exception will not
            // catch it.
            throw new AssertionError(e);
        }
    }
}
