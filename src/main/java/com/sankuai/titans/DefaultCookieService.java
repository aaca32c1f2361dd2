/*
 * Describes the cookies the app supplies to web pages: four cookie names, a fixed set of domain
 * suffixes, and a lookup that routes each name to an abstract getter the subclass implements.
 * getSupportKeys and getCookieValue have to stay in step, because each of the four names in the
 * set has its own case in the switch and any other name yields null.
 */
package com.sankuai.titans;

import android.content.Context;

import com.sankuai.titans.protocol.services.ICookieService;

import java.util.HashSet;
import java.util.Set;

/**
 * Description : App 的Cookie 配置
 */
public abstract class DefaultCookieService implements ICookieService {

    private final Context mContext;

    public DefaultCookieService(Context context) {
        // Stored as passed and handed unchanged to each abstract getter.
        this.mContext = context;
    }

    private static final Set<String> DEFAULT_ALLOW_COOKIE_NAMES = new HashSet<String>() {{
        add("cityid");
        add("network");
        add("token");
        add("uuid");
    }};

    private static final Set<String> DEFAULT_COOKIE_DOMAINS = new HashSet<String>() {{
        add(".shopone.example");
        add(".ticketco.example");
        add(".parentco.example");
        add(".reviewco.example");
        add(".reviewco-test.example");
        add(".parentco-info.example");
        add(".alpha.com");
        add(".bikeco.example");
        add(".reviewco-tw.example");
        add(".reviewco-staff.example");
        add(".courierco.example");
    }};


    @Override
    public Set<String> getSupportKeys() {
        return DEFAULT_ALLOW_COOKIE_NAMES;
    }

    @Override
    public Set<String> getSupportDomains(String host) {
        // host is ignored; every host gets the same domain set.
        return DEFAULT_COOKIE_DOMAINS;
    }

    @Override
    public String getCookieValue(String key) {
        // An unknown key returns null, while a null key throws NullPointerException because a
        // switch on a String dereferences it.
        switch (key) {
            case "cityid":
                return getCityId(mContext);

            case "uuid":
                return getUUID(mContext);

            case "network":
                return getNetworkType(mContext);

            case "token":
                return getUserToken(mContext);

        }
        return null;
    }

    /*---------------- 提供Cookie 中具体的字段 ----------------*/
    public abstract String getCityId(Context context);

    public abstract String getUUID(Context context);

    public abstract String getNetworkType(Context context);

    public abstract String getUserToken(Context context);

}
