package com.meituan.android.privacy.interfaces;

import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule;

/**
 * The privacy-information provider the SDKs hold (pike's privacyProvider, the shared holder's
 * data), also the skyeye module of the carrier-number login; one made for a page keeps that page.
 */
public final class PrivacyWrapper implements SkyeyeModule {
    public final Object owner;

    public PrivacyWrapper() {
        this(null);
    }

    public PrivacyWrapper(Object owner) {
        // owner is null from the no-argument form; being final, it is set only here.
        this.owner = owner;
    }
}
