/*
 * Gson model for the refresh_url_switch config: an on/off flag and the override_url_list of URLs.
 */
package com.dianping.titans.js.jshandler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefreshUrlConfig {
    @Expose
    @SerializedName("refreshUrl")
    public boolean refreshUrl;

    @Expose
    @SerializedName("override_url_list")
    public List<String> urlList;
}
