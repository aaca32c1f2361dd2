package com.meituan.passport.exception.skyeyemonitor.module;

/**
 * A skyeye exception monitor module under its short name, as metrics' traffic TaskRunnable takes
 * one (and ignores it).
 */
public interface r extends SkyeyeModule {
}
