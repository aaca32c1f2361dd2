package com.sankuai.titans.statistics.impl.container;

import com.sankuai.titans.statistics.annotation.Body;
import com.sankuai.titans.statistics.annotation.NAME;
import com.sankuai.titans.statistics.impl.Constants;

/**
 * Container exception reports, sent through TitansStatistics.create.
 */
public interface WebContainerExceptionService {
    /**
     * Every method in this interface reports under the same exception name, so the body type is
     * what tells the records apart.
     */
    @NAME(Constants.NAME_TITANS_EXCEPTION)
    void hornWebViewFailure(@Body WebContainerInfo info);

    @NAME(Constants.NAME_TITANS_EXCEPTION)
    void hornCallbackCount(@Body HornCallBackCount info);

    @NAME(Constants.NAME_TITANS_EXCEPTION)
    void hornParseException(@Body HornParseException info);

    @NAME(Constants.NAME_TITANS_EXCEPTION)
    void jumpException(@Body JumpExceptionInfo info);

    @NAME(Constants.NAME_TITANS_EXCEPTION)
    void pluginException(@Body PluginInfo info);

    @NAME(Constants.NAME_TITANS_EXCEPTION)
    void responseFailure(@Body ResponseFailInfo info);

    @NAME(Constants.NAME_TITANS_EXCEPTION)
    void sslFailure(@Body SSLFailInfo info);

    /**
     * Shares the WebContainerInfo body with hornWebViewFailure, webCreateStart and
     * containerException, so the body alone does not tell these four apart.
     */
    @NAME(Constants.NAME_TITANS_EXCEPTION)
    void webLoadURL(@Body WebContainerInfo info);

    @NAME(Constants.NAME_TITANS_EXCEPTION)
    void javaScriptInterceptCount(@Body JavaScriptInterceptCount info);

    @NAME(Constants.NAME_TITANS_EXCEPTION)
    void webCreateStart(@Body WebContainerInfo info);

    @NAME(Constants.NAME_TITANS_EXCEPTION)
    void webKernelResourceException(@Body WebKernelException info);

    @NAME(Constants.NAME_TITANS_EXCEPTION)
    void containerException(@Body WebContainerInfo info);
}
