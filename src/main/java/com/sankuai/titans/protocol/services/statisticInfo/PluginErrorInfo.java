package com.sankuai.titans.protocol.services.statisticInfo;

import android.content.Context;
import android.util.Log;

import com.sankuai.titans.protocol.utils.UrlUtils;

/**
 * Immutable record of one plugin failure. The Context is held as given, so it lives as long as
 * this object does.
 */
public class PluginErrorInfo {

    private final LifeCycleType type;
    private final String lifecycle;
    private final String pluginName;
    private final String pluginVersion;
    private final String errorUrl;
    private final String error;
    private final Context context;
    private final String scheme;

    /**
     * @param context
     * @param scheme
     * @param type           插件向哪里注入代码的类型
     * @param lifecycle      插件的生命周期的类型
     * @param pluginName     插件的名称
     * @param pluginVersion  插件的版本号
     * @param errorUrl       发生错误的url
     * @param error          错误信息
     */
    public PluginErrorInfo(Context context, String scheme, LifeCycleType type, String lifecycle, String pluginName, String pluginVersion, String errorUrl, String error) {
        this.context = context;
        this.scheme = scheme;
        this.type = type;
        this.lifecycle = lifecycle;
        this.pluginName = pluginName;
        this.pluginVersion = pluginVersion;
        this.errorUrl = errorUrl;
        this.error = error;
    }

    /**
     * @param context
     * @param scheme
     * @param type           插件向哪里注入代码的类型
     * @param lifecycle      插件的生命周期的类型
     * @param pluginName     插件的名称
     * @param pluginVersion  插件的版本号
     * @param errorUrl       发生错误的url
     * @param tr             错误堆栈
     */
    public PluginErrorInfo(Context context, String scheme, LifeCycleType type, String lifecycle, String pluginName, String pluginVersion, String errorUrl, Throwable tr) {
        // The Throwable is turned into its stack trace text once, here, so the stored error is
        // always a String.
        this(context, scheme, type, lifecycle, pluginName, pluginVersion, errorUrl, Log.getStackTraceString(tr));
    }

    public Context getContext() {
        return context;
    }

    public String getError() {
        return error;
    }

    public String getErrorUrl() {
        // Query and fragment are stripped on every read, while the raw URL stays stored in full.
        return UrlUtils.clearQueryAndFragment(errorUrl);
    }

    public String getLifecycle() {
        return lifecycle;
    }

    public String getPluginName() {
        return pluginName;
    }

    public String getPluginVersion() {
        return pluginVersion;
    }

    public String getScheme() {
        return scheme;
    }

    public LifeCycleType getType() {
        return type;
    }
}
