package com.meituan.passport.api;

/**
 * The passport server's user endpoints, as UserApiFactory names them.
 */
public interface UserApi {
}
