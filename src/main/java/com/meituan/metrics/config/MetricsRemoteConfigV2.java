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
    private final Set<String> cpuPages;
    private final Set<String> memoryPages;
    private final Set<String> cpuProcesses;
    private final Set<String> memoryProcesses;
    private final Set<String> responsePages;
    private final boolean lagEnable;
    private final boolean anrEnable;
    private final boolean appStartupEnable;
    private final int responseTimeout;
    private final float trafficRate;
    /** Reports a day in all and per page (0 or less: no cap). */
    public final int dayLimit;
    public final int dayLimitPerPage;
    /** A main-thread message slower than lagThreshold ms is a lag; its stack is sent at most this often. */
    public final int lagThreshold;
    public final int maxReportCallstackTimes;

    public MetricsRemoteConfigV2(JSONObject json) {
        fpsPages = pages(json, "fpsPage");
        fpsCustomPages = pages(json, "fpsCustom");
        scrollPages = pages(json, "fpsScroll");
        scrollHitchPages = pages(json, "scrollHitch");
        // Defaults used when a key is absent: 10 scrolls, a 5000 ms response timeout, a 3000 ms
        // lag threshold and 3 callstack reports. dayLimit defaults to 0, which means no cap.
        scrollCountLimit = json.optInt("scrollCountLimit", 10);
        fluencyParams = json.optBoolean("enableFluencyParams", false);
        cpuPages = pages(json, "cpuPage");
        memoryPages = pages(json, "memoryPage");
        cpuProcesses = pages(json, "cpuProcess");
        memoryProcesses = pages(json, "memoryProcess");
        responsePages = pages(json, "responsePage");
        lagEnable = json.optBoolean("lagEnable", false);
        anrEnable = json.optBoolean("anrEnable", false);
        appStartupEnable = json.optBoolean("appStartupEnable", false);
        responseTimeout = json.optInt("responseTimeout", 5000);
        // Stored as a float, so a double from the JSON can lose precision.
        trafficRate = (float) json.optDouble("trafficRate", RATE);
        dayLimit = json.optInt("dayLimit", 0);
        dayLimitPerPage = json.optInt("dayLimitPerPage", 0);
        lagThreshold = json.optInt("lagThreshold", 3000);
        maxReportCallstackTimes = json.optInt("maxReportCallstackTimes", 3);
    }

    /**
     * An absent key, or one whose value is not an array, gives an empty set, which enables
     * nothing. Duplicate names collapse into one entry.
     */
    private static Set<String> pages(JSONObject json, String key) {
        Set<String> pages = new HashSet<>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            pages.add(array.optString(i));
        }
        return pages;
    }

    private static boolean enabled(Set<String> pages, String page) {
        // "*" matches any page, even a null one. For example, {"fpsPage":["*"]} enables every
        // page, while {"fpsPage":[]} enables none.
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

    /**
     * True when the cpuPage list has any entry, even if that entry names no page this app shows.
     * The other no-argument checks follow the same rule for their own lists.
     */
    public boolean isCpuEnable() {
        return !cpuPages.isEmpty();
    }

    public boolean isCpuEnable(String page) {
        return enabled(cpuPages, page);
    }

    public boolean isMemoryEnable() {
        return !memoryPages.isEmpty();
    }

    public boolean isProcessCpuEnable(String processName) {
        return enabled(cpuProcesses, processName);
    }

    public boolean isProcessMemoryEnable(String processName) {
        return enabled(memoryProcesses, processName);
    }

    public boolean isFpsScrollEnable() {
        return !scrollPages.isEmpty();
    }

    /** Whether page FPS is sampled on some page (the start-up also asks for scroll, custom FPS and scroll hitches). */
    public boolean isFpsPageEnable() {
        return !fpsPages.isEmpty();
    }

    public boolean isFpsCustomEnable() {
        return !fpsCustomPages.isEmpty();
    }

    public boolean isScrollHitchEnable() {
        return !scrollHitchPages.isEmpty();
    }

    public boolean isResponseEnable() {
        return !responsePages.isEmpty();
    }

    public boolean isResponseEnable(String page) {
        return enabled(responsePages, page);
    }

    public int getResponseTimeout() {
        return responseTimeout;
    }

    public boolean isLagEnable() {
        return lagEnable;
    }

    public boolean isAnrEnable() {
        return anrEnable;
    }

    public boolean isAppStartupEnable() {
        return appStartupEnable;
    }

    public float getTrafficRate() {
        return trafficRate;
    }
}
