/*
 * Gives default app-level answers for Titans: a fixed set of external URL schemes, two CDN domain
 * suffixes, a geolocation switch taken from config, and file access and slow drawing turned off.
 */
package com.sankuai.titans;

import com.sankuai.titans.config.ConfigManager;
import com.sankuai.titans.protocol.adaptor.IAppTitansInfo;
import com.sankuai.titans.protocol.adaptor.IFileAccess;

import java.util.HashSet;
import java.util.Set;

/**
 * Description : App的基本信息
 */

public abstract class DefaultAppInfo implements IAppTitansInfo {

    /**
     * Per-instance set returned directly by getSchemeWhiteSet, so anything a caller adds to it
     * stays for this instance.
     */
    private final Set<String> DEFAULT_SUPPORTED_SCHEMES = new HashSet<String>() {{
        add("tel");
        add("sms");
        add("geo");
        add("mailto");
        add("imeituan");
        add("meituanpayment");
        add("weixin");
        add("mqqapi");
        add("alipay");
        add("alipays");
        add("mttower");
        add("wtloginmqq");
        add("qqmap");
        add("bizmeituan");
        add("baidumap");
        add("iosamap");
        add("comgooglemaps");
        add("paesuperbank");
        add("meituanwaimai");
        add("market");
        add("dianping");
        add("mobike");
        add("yoda");
    }};
    private final Set<String> domainCDN = new HashSet<>();

    @Override
    public Set<String> CDNDomain() {
        // Filled on the first call; later calls return the same set, which is refilled only if
        // someone has emptied it.
        if (domainCDN.size() == 0) {
            domainCDN.add(".shopone-net.example");
            domainCDN.add(".reviewfiles.example");
        }
        return domainCDN;
    }

    @Override
    public boolean geolocationEnable() {
        // Read from the current config on every call, so a config update changes the answer
        // without a restart.
        return ConfigManager.getConfig().switcher.allowGeolocation;
    }

    @Override
    public IFileAccess getFileAccess() {
        // A new object on each call whose three answers are all false.
        return new IFileAccess() {
            @Override
            public boolean isFileAccessAllowed() {
                return false;
            }

            @Override
            public boolean isFileAccessFromFileUrlsAllowed() {
                return false;
            }

            @Override
            public boolean isUniversalAccessFromFileURLSAllowed() {
                return false;
            }
        };
    }

    @Override
    public Set<String> getSchemeWhiteSet() {
        return DEFAULT_SUPPORTED_SCHEMES;
    }

    @Override
    public boolean usingSlowDraw() {
        // Slow drawing stays off unless a subclass overrides this.
        return false;
    }
}
