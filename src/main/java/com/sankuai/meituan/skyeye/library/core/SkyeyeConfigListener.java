package com.sankuai.meituan.skyeye.library.core;

/**
 * Told of each skyeye config the config service pushes, as its JSON.
 */
public interface SkyeyeConfigListener {
    /**
     * Gets the whole config each time, not just what changed.
     */
    void onConfigUpdate(String configJson);
}
