package com.meituan.passport.api;

/**
 * The passport server's account endpoints, as AccountApiFactory creates them for UserCenterState.
 */
public interface AccountApi {
}
