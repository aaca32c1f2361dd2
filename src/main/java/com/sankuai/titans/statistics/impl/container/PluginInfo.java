/*
 * Builds a record of an exception thrown by a plugin, tagged with the plugin's name, version and
 * the lifecycle stage given by the caller, plus a fixed type and code.
 */
package com.sankuai.titans.statistics.impl.container;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class PluginInfo extends BaseInfo {
    @SerializedName("pluginName")
    @Expose
    public String pluginName;

    @SerializedName("pluginVersion")
    @Expose
    public String pluginVersion;

    @SerializedName("lifecycle")
    @Expose
    public String lifecycle;

    public static PluginInfo pluginException(String name, String version, String lifecycle, Throwable throwable) {
        PluginInfo pluginInfo = new PluginInfo();
        pluginInfo.type = "WebPluginException";
        pluginInfo.code = "12040";
        pluginInfo.recordTime = System.currentTimeMillis();
        // The throwable is kept only as its formatted stack trace text; the object itself is not
        // stored.
        pluginInfo.message = Log.getStackTraceString(throwable);
        pluginInfo.pluginName = name;
        pluginInfo.pluginVersion = version;
        pluginInfo.lifecycle = lifecycle;
        return pluginInfo;
    }
}
