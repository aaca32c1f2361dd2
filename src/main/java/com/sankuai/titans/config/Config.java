package com.sankuai.titans.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The web container's config: injected debug scripts, download hosts, switches and plugins
 * switched off.
 */
public class Config {
    /**
     * Every section starts non-null and every list starts empty, so readers need no null checks
     * unless a field is replaced.
     */
    public Inject inject = new Inject();
    public Deploy deploy = new Deploy();
    public Switcher switcher = new Switcher();
    public Plugin plugin = new Plugin();

    public static class Inject {
        public List<DebugSelector> debugJsInjectList = new ArrayList<>();
    }

    public static class Deploy {
        /** Domains whose pages may download files. */
        public List<String> white = new ArrayList<>();
    }

    public static class Switcher {
        /**
         * False until it is set.
         */
        public boolean allowGeolocation;
    }

    public static class Plugin {
        /** Names of the plugins (their TitansPlugin name) switched off. */
        private final List<String> blackList = new ArrayList<>();

        /**
         * Returns the live list, not a copy, so a caller that changes it changes the config.
         */
        public List<String> getBlackList() {
            return blackList;
        }
    }
}
