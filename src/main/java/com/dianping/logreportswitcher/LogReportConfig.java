package com.dianping.logreportswitcher;

/**
 * Describe: 日志上报config接口
 */
public interface LogReportConfig {

    /**
     * 获取appId
     *
     * @return string ; appId
     */
    String getAppId();

    /**
     * 获取unionId
     *
     * @return string ; unionId
     */
    String getUnionId();

    /**
     * 是否开启调试
     *
     * @return true为DEBUG调试
     */
    boolean isDebug();

}
