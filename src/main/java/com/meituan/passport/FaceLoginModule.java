package com.meituan.passport;

import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule;

/**
 * Skyeye module of face login ("face_login"); kind is the role it is built for (9, a skyeye
 * module, as Babel.createModule builds it).
 */
public final class FaceLoginModule implements SkyeyeModule {
    public final int kind;

    public FaceLoginModule(int kind) {
        this.kind = kind;
    }
}
