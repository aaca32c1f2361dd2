/*
 * Supplies an app's default Titans adaptor: the ordered top, tail and business plugin sets, a
 * service manager, the web view and title bar, and a host whitelist check for downloads. The
 * constructor assembles every plugin collection once and keeps it, while the plugin getters filter
 * the stored collections against the config blacklist each time they run, so a blacklist change
 * takes effect without rebuilding anything. The constructor itself calls getAppPlugins,
 * getBusinessPlugins and getAppInfo, so those subclass overrides run before the subclass's own
 * field initialisers and constructor body.
 */
package com.sankuai.titans;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.titans.adapter.base.TitansServiceManager;
import com.sankuai.titans.adapter.base.observers.jsinject.JsInjectPlugin;
import com.sankuai.titans.adapter.base.observers.localId.LocalIdPlugin;
import com.sankuai.titans.adapter.base.observers.tail.BaseTailPlugin;
import com.sankuai.titans.adapter.base.observers.top.BaseTopPlugin;
import com.sankuai.titans.base.titlebar.BaseTitleBar;
import com.sankuai.titans.base.webkit.WebKitWebView;
import com.sankuai.titans.config.Config;
import com.sankuai.titans.config.ConfigManager;
import com.sankuai.titans.config.DebugSelector;
import com.sankuai.titans.debug.adapter.TitansDebugManager;
import com.sankuai.titans.debug.adapter.plugin.ITitansDebugPlugin;
import com.sankuai.titans.debug.adapter.plugin.ITitansDebugPluginConfig;
import com.sankuai.titans.debug.adapter.plugin.JsInjectEntity;
import com.sankuai.titans.protocol.adaptor.IAppTitansInfo;
import com.sankuai.titans.protocol.adaptor.IAppTitansPlugin;
import com.sankuai.titans.protocol.adaptor.ITitansAppAdaptor;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;
import com.sankuai.titans.protocol.services.ICookieService;
import com.sankuai.titans.protocol.services.IServiceManager;
import com.sankuai.titans.protocol.webcompat.IWebView;
import com.sankuai.titans.protocol.webcompat.elements.DynamicTitleBarElementEntity;
import com.sankuai.titans.protocol.webcompat.elements.DynamicTitleBarEntity;
import com.sankuai.titans.protocol.webcompat.elements.ITitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 描述：默认的业务方配置
 */
public abstract class DefaultAppAdapter implements ITitansAppAdaptor {

    /**
     * Application context, taken once so neither the adaptor nor the service manager keeps hold of
     * an Activity passed in.
     */
    private final Context mApplicationContext;

    private final IServiceManager mTitansServiceManager;

    /**
     * Keyed business plugins exactly as getBusinessPlugins(Context) returned them; may be null,
     * which the filtering getter passes straight through.
     */
    private final Map<String, ITitansPlugin> mBusinessPlugins;

    /**
     * Plugins in hand-out order: the built-in ones first, then any debug plugins, then the app's
     * own.
     */
    private final List<ITitansPlugin> mTopPlugins;

    /**
     * Holds only BaseTailPlugin.
     */
    private final List<ITitansPlugin> mTailPlugins;

    /**
     * 默认titlebar 配置
     */
    private static final DynamicTitleBarEntity sDynamicTitleBarEntity = new DynamicTitleBarEntity();

    static {
        // One title bar entity shared by the whole class and filled when it loads;
        // getDynamicTitleBar returns this same object to every adaptor instance, so a change made
        // through one is seen by all.
        sDynamicTitleBarEntity.setHeight(48);
        sDynamicTitleBarEntity.setBorderWidth(0);

        // Despite its name the array holds all three elements in display order: back image at
        // index 0, the primary centred title text at 1 and the more image at 2.
        DynamicTitleBarElementEntity[] leftElements = new DynamicTitleBarElementEntity[3];
        // 返回按钮
        final DynamicTitleBarElementEntity returnBtn = new DynamicTitleBarElementEntity();
        returnBtn.setName("LL");
        returnBtn.setType("image");
        returnBtn.setContent("H5_Back");
        returnBtn.setAction("back");
        returnBtn.setWidth(0.15);
        returnBtn.setPaddingTop(12);
        returnBtn.setPaddingBottom(12);
        leftElements[0] = returnBtn;

        // 标题文字
        DynamicTitleBarElementEntity mainTitleText = new DynamicTitleBarElementEntity();
        mainTitleText.setName("main");
        mainTitleText.setType("text");
        mainTitleText.setPrimary(true);
        mainTitleText.setContent("ShopOne");
        mainTitleText.setTextAlign("center");
        mainTitleText.setFontSize(18);
        mainTitleText.setFontColor("#222222");
        leftElements[1] = mainTitleText;

        // 右边按钮
        DynamicTitleBarElementEntity moreBtn = new DynamicTitleBarElementEntity();
        moreBtn.setName("RR");
        moreBtn.setType("image");
        // The more button gets empty image content but still carries the more action.
        moreBtn.setContent("");
        moreBtn.setAction("more");
        moreBtn.setWidth(0.15);
        moreBtn.setPaddingTop(12);
        moreBtn.setPaddingBottom(12);
        leftElements[2] = moreBtn;

        sDynamicTitleBarEntity.setElements(leftElements);

    }

    public DefaultAppAdapter(Context context) {
        mApplicationContext = context.getApplicationContext();

        TitansConfigPlugin configPlugin = new TitansConfigPlugin();
        BaseTopPlugin topPlugin = new BaseTopPlugin();
        JsInjectPlugin jsInjectPlugin = new JsInjectPlugin();
        LocalIdPlugin localIdPlugin = new LocalIdPlugin();
        // Insertion order is the order the plugins are handed out: config, base top, JS inject,
        // then local id.
        mTopPlugins = new ArrayList<>();
        mTopPlugins.add(configPlugin);
        mTopPlugins.add(topPlugin);
        mTopPlugins.add(jsInjectPlugin);
        mTopPlugins.add(localIdPlugin);

        // Debug plugins are added only when TitansDebugManager supplies a debug plugin; otherwise
        // the app plugins follow the local id plugin directly.
        ITitansDebugPlugin titansDebugPlugin = TitansDebugManager.getTitansDebugPlugin();
        if (null != titansDebugPlugin) {
            // Each getter of this config is evaluated when the debug plugin calls it, calling back
            // into this adaptor or reading ConfigManager at that moment rather than at
            // construction.
            mTopPlugins.addAll(titansDebugPlugin.getDebugPlugin(new ITitansDebugPluginConfig() {
                @Override
                public String getUUID() {
                    return DefaultAppAdapter.this.UUID();
                }

                @Override
                public String getProxyUrl() {
                    return DefaultAppAdapter.this.getDebugProxyUrl();
                }

                @Override
                public boolean bitmapMonitorEnable() {
                    return DefaultAppAdapter.this.getAppInfo().isDebugMode();
                }

                @Override
                public List<JsInjectEntity> getDebugInjectList() {
                    // Copies each non-null DebugSelector into a JsInjectEntity with the same
                    // label, labelId and script, so three selectors with one null give two
                    // entities; with no selectors configured it returns null rather than an empty
                    // list.
                    List<DebugSelector> selectors = ConfigManager.getConfig().inject.debugJsInjectList;
                    if (null == selectors || selectors.size() == 0) {
                        return null;
                    }

                    final List<JsInjectEntity> entities = new ArrayList<>();
                    for (DebugSelector selector : selectors) {
                        if (null == selector) {
                            continue;
                        }

                        JsInjectEntity entity = new JsInjectEntity();
                        entity.label = selector.label;
                        entity.labelId = selector.labelId;
                        entity.script = selector.script;
                        entities.add(entity);
                    }
                    return entities;
                }
            }));
        }

        // getAppPlugins must return a non-null list here, since addAll throws on null.
        mTopPlugins.addAll(getAppPlugins(context));

        BaseTailPlugin tailPlugin = new BaseTailPlugin();
        mTailPlugins = new ArrayList<>();
        mTailPlugins.add(tailPlugin);

        // 业务方自定义业务插件
        mBusinessPlugins = this.getBusinessPlugins(context);


        // The null check lets app info be absent at construction time, in which case the service
        // manager starts with debug mode off.
        IAppTitansInfo appTitansInfo = getAppInfo();
        boolean debugMode = (null != appTitansInfo && appTitansInfo.isDebugMode());
        // getCookieService defers to getAppCookieService on every call, so the cookie service is
        // whatever the subclass returns at that moment; nothing is cached here.
        mTitansServiceManager = new TitansServiceManager(mApplicationContext, debugMode) {

            @Override
            public ICookieService getCookieService() {
                return getAppCookieService(DefaultAppAdapter.this.mApplicationContext);
            }
        };
    }

    @Override
    public IWebView getIWebView(Context context, String fromSchemeUri) {
        // fromSchemeUri is not used; every call builds a new WebKitWebView.
        return new WebKitWebView(context);
    }

    @Override
    public ITitleBar getTitleBar(Context context) {
        BaseTitleBar baseTitleBar = new BaseTitleBar(context);
        return baseTitleBar;
    }

    @Override
    public DynamicTitleBarEntity getDynamicTitleBar() {
        return sDynamicTitleBarEntity;
    }

    @Override
    public boolean canWebViewDownload(String url) {
        // With no config, no deploy section or no white list the list is empty, and every URL is
        // refused.
        Config config = ConfigManager.getConfig();
        final List<String> whiteList = (null == config || config.deploy == null || config.deploy.white == null) ?
                Collections.<String>emptyList() : config.deploy.white;
        // A URL with no host, such as a bare path, returns false before the whitelist is
        // consulted.
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Lower-casing with Locale.ROOT keeps the comparison independent of the device language.
        host = host.toLowerCase(Locale.ROOT);
        for (int i = 0, max = whiteList.size(); i < max; i++) {
            if (hostMatchesDomain(host, whiteList.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches an already lower-cased host to a whitelist entry exactly or as a subdomain, ignoring
     * case and one leading dot. Entry ".b.example" gives bare "b.example", so "b.example" and
     * "x.b.example" match, while "xb.example" does not because the dot before the suffix is
     * required. Empty entries never match.
     */
    private static boolean hostMatchesDomain(String host, String domain) {
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        String suffix = domain.toLowerCase(Locale.ROOT);
        String bare = suffix.startsWith(".") ? suffix.substring(1) : suffix;
        return host.equals(bare) || host.endsWith("." + bare);
    }

    @Override
    public IServiceManager getServiceManager() {
        return mTitansServiceManager;
    }

    @Override
    public IAppTitansPlugin getAppTitansPlugin() {
        // Builds a new view object on each call; its getters read the blacklist from ConfigManager
        // every time they run.
        return new IAppTitansPlugin() {
            @Override
            public List<ITitansPlugin> getTopPlugins() {
                // With no blacklist the stored list itself is returned, not a copy. Otherwise
                // plugins are kept by the name in their TitansPlugin annotation, which every
                // plugin class here is required to carry because name() is read directly.
                List<String> blackList = ConfigManager.getConfig().plugin.getBlackList();
                if (null == blackList || blackList.size() == 0) {
                    return mTopPlugins;
                }

                final List<ITitansPlugin> topPlugins = new ArrayList<>();
                for (ITitansPlugin topPlugin : mTopPlugins) {
                    TitansPlugin titansPlugin = topPlugin.getClass().getAnnotation(TitansPlugin.class);
                    if (!blackList.contains(titansPlugin.name())) {
                        topPlugins.add(topPlugin);
                    }
                }
                return topPlugins;
            }

            @Override
            public List<ITitansPlugin> getTailPlugins() {
                // Same filtering as the top plugins, applied to the tail list.
                List<String> blackList = ConfigManager.getConfig().plugin.getBlackList();
                if (null == blackList || blackList.size() == 0) {
                    return mTailPlugins;
                }

                final List<ITitansPlugin> tailPlugins = new ArrayList<>();
                for (ITitansPlugin tailPlugin : mTailPlugins) {
                    TitansPlugin titansPlugin = tailPlugin.getClass().getAnnotation(TitansPlugin.class);
                    if (!blackList.contains(titansPlugin.name())) {
                        tailPlugins.add(tailPlugin);
                    }
                }
                return tailPlugins;
            }

            @Override
            public Map<String, ITitansPlugin> getBusinessPlugins() {
                List<String> blackList = ConfigManager.getConfig().plugin.getBlackList();
                // A filtered result is a new HashMap that keeps the original keys: a blacklist
                // naming the plugin stored under key "a" drops only that entry.
                if (null == blackList || blackList.size() == 0 || mBusinessPlugins == null) {
                    return mBusinessPlugins;
                }

                final Map<String, ITitansPlugin> businessPlugins = new HashMap<>();
                for (Map.Entry<String, ITitansPlugin> entry : mBusinessPlugins.entrySet()) {
                    TitansPlugin titansPlugin = entry.getValue().getClass().getAnnotation(TitansPlugin.class);
                    if (!blackList.contains(titansPlugin.name())) {
                        businessPlugins.put(entry.getKey(), entry.getValue());
                    }
                }
                return businessPlugins;
            }
        };
    }

    /* =============== 需要 App 实现的接口  ================= */

    /**
     * @return (必须) 调试用的代理地址
     */
    public abstract String getDebugProxyUrl();

    /**
     * @param context
     * @return (必须) 业务plugin在这里提供
     */
    public abstract List<ITitansPlugin> getAppPlugins(Context context);

    /**
     * @param context
     * @return (可选) 业务plugin在这里提供
     */
    public abstract Map<String, ITitansPlugin> getBusinessPlugins(Context context);

    /**
     * 创建当前App的CookieService
     *
     * @return (必须)
     */
    public abstract ICookieService getAppCookieService(Context context);

    /**
     * App 的UUID
     */
    public abstract String UUID();


}
