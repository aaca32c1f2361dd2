package com.sankuai.titans.protocol.context;

import com.sankuai.titans.protocol.adaptor.IAppTitansInfo;
import com.sankuai.titans.protocol.services.IServiceManager;

/**
 * The started web container, as plugins see it.
 */
public interface ITitansContext {
    /**
     * The app facts and services a plugin may read once the container is ready.
     */
    IAppTitansInfo getAppInfo();

    IServiceManager getServiceManager();
}
