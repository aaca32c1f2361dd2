/*
 * Bridge settings that Gson maps from the JSON keys "log", "white" and "green". "log" is a nested
 * object holding one float rate; the other two are string lists. A missing key leaves its list
 * null, or the rate at 0.
 */
package com.sankuai.meituan.android.knb.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.meituan.android.knb.KNBConfigEntity;

import java.util.List;

public class BridgeConfig {

    @Expose
    @SerializedName("log")
    public BridgeLog log;

    @Expose
    @SerializedName("white")
    public List<String> white;

    @KNBConfigEntity.TiledConfig(name = "bridge_green")
    @Expose
    @SerializedName("green")
    public List<String> green;

    public static class BridgeLog {
        @Expose
        @SerializedName("rate")
        public float rate;
    }
}
