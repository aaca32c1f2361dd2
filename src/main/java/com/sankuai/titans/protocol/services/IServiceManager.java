/*
 * Gathers the services a WebView container relies on behind one lookup point, so callers fetch
 * each service here by asking for it instead of holding separate references.
 */
package com.sankuai.titans.protocol.services;

import com.sankuai.titans.protocol.jsbridge.IJsBridgeManager;

public interface IServiceManager {
    //  获取WebView使用的存储
    IStorageService getStorageService();

    //  获取日志模块
    ILoggerManager getLoggerManager();

    //  获取WebView使用的CookieManager服务
    ICookieService getCookieService();

    //  获取JSBridge管理实例
    IJsBridgeManager getJsBridgeVerificationService();

    //  获取统计上报服务
    IStatisticsService getStatisticsService();

    //  获取线程池执行
    IThreadPoolService getThreadPoolService();

    //  获取Toast相关功能
    IToastService getToastService();
}
