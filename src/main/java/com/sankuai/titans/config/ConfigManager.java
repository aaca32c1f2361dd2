package com.sankuai.titans.config;

/**
 * Holds the web container's current config.
 */
public class ConfigManager {
    /**
     * One instance for the whole process; callers change it in place, and nothing here locks it.
     */
    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }
}
