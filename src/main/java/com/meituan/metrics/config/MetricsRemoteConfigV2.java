package com.meituan.metrics.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * The metrics SDK's remote config: which pages sample FPS, scroll FPS and scroll hitches, read from
 * its JSON. A page list holding "*" enables every page; an absent list enables none.
 */
public class MetricsRemoteConfigV2 {

    /** The sample rate the traffic sampler compares its own rate with. */
    public static float RATE = 1.0f;

    private final Set<String> fpsPages;
    private final Set<String> fpsCustomPages;
    private final Set<String> scrollPages;
    private final Set<String> scrollHitchPages;
    private final int scrollCountLimit;
    private final boolean fluencyParams;

    public MetricsRemoteConfigV2(JSONObject json) {
        fpsPages = pages(json, "fpsPage");
        fpsCustomPages = pages(json, "fpsCustom");
        scrollPages = pages(json, "fpsScroll");
        scrollHitchPages = pages(json, "scrollHitch");
        scrollCountLimit = json.optInt("scrollCountLimit", 10);
        fluencyParams = json.optBoolean("enableFluencyParams", false);
    }

    private static Set<String> pages(JSONObject json, String key) {
        Set<String> pages = new HashSet<>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            pages.add(array.optString(i));
        }
        return pages;
    }

    private static boolean enabled(Set<String> pages, String page) {
        return pages.contains("*") || pages.contains(page);
    }

    public boolean isFpsPageEnable(String page) {
        return enabled(fpsPages, page);
    }

    public boolean isFpsCustomEnable(String page) {
        return enabled(fpsCustomPages, page);
    }

    public boolean isScrollEnable(String page) {
        return enabled(scrollPages, page);
    }

    public boolean isScrollHitchEnable(String page) {
        return enabled(scrollHitchPages, page);
    }

    /** Whether scroll reports carry the page's bundle and nickname. */
    public boolean enableFluencyParamsConfig() {
        return fluencyParams;
    }

    public int getScrollCountLimit() {
        return scrollCountLimit;
    }
}
