package com.sankuai.titans.protocol.adaptor;

import java.util.Set;

/**
 * The app's facts the web container asks for.
 */
public interface IAppTitansInfo {
    boolean isDebugMode();

    Set<String> CDNDomain();

    boolean geolocationEnable();

    /**
     * Which of the web view's file-access settings to switch on.
     */
    IFileAccess getFileAccess();

    Set<String> getSchemeWhiteSet();

    boolean usingSlowDraw();
}
