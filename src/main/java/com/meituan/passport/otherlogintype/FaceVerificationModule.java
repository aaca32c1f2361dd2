package com.meituan.passport.otherlogintype;

import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule;

/**
 * Skyeye module of the face verification flow ("face_verification"): a marker with no behaviour
 * of its own.
 */
public final class FaceVerificationModule implements SkyeyeModule {}
