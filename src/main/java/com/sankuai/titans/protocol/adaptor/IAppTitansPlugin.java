package com.sankuai.titans.protocol.adaptor;

import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;

import java.util.List;
import java.util.Map;

/**
 * 插件注入
 */

public interface IAppTitansPlugin {

    /**
     * 最先尝试拦截
     */
    List<ITitansPlugin> getTopPlugins();

    /**
     * 根据业务制定
     */
    Map<String, ITitansPlugin> getBusinessPlugins();

    /**
     * 兜底
     */
    List<ITitansPlugin> getTailPlugins();
}
