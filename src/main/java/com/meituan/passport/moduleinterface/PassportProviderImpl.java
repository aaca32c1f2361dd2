/*
 * Debug hooks that only query SkyeyeConfig.isDebug() and ignore its result.
 */
package com.meituan.passport.moduleinterface;

import com.meituan.passport.api.IPassportProvider;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

public class PassportProviderImpl implements IPassportProvider {
    @Override
    public final void throwExceptionIfDebug(String message) {
        // Neither overload throws, and the message or throwable is not used.
        SkyeyeConfig.isDebug();
    }

    @Override
    public final void throwExceptionIfDebug(Throwable throwable) {
        SkyeyeConfig.isDebug();
    }

    @Override
    public final boolean isDebug() {
        SkyeyeConfig.isDebug();
        // Returns false whatever the debug query reported.
        return false;
    }
}
