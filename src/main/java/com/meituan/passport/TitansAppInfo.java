package com.meituan.passport;

import com.sankuai.titans.DefaultAppInfo;

/**
 * The app's info for the web container: the default schemes, CDN domains and file access, in
 * release mode.
 */
public class TitansAppInfo extends DefaultAppInfo {
    @Override
    public boolean isDebugMode() {
        // Always false, whatever the build, so the container always runs in release mode.
        return false;
    }
}
