package com.meituan.passport.exception.skyeyemonitor.module;

/** Common capability marker for Skyeye exception monitor modules. */
public interface SkyeyeModule {}
