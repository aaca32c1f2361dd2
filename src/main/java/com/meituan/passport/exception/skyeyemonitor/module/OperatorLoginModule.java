package com.meituan.passport.exception.skyeyemonitor.module;

/**
 * Marker module with no behaviour of its own.
 */
public final class OperatorLoginModule implements SkyeyeModule {}
