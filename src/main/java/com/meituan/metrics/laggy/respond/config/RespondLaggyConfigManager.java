package com.meituan.metrics.laggy.respond.config;

/**
 * Holds the respond-laggy monitor's remote config once it is loaded.
 */
public final class RespondLaggyConfigManager {

    public static volatile RespondLaggyConfigManager instance;

    /**
     * Null until the remote config is loaded, so readers must check it.
     */
    public volatile RespondLaggyRemoteConfig remoteConfig;
}
