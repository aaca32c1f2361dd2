/*
 * Wraps the ClearableFragment whose submit button and activity other passport callbacks reach
 * through fragmentHolder.
 */
package com.meituan.passport;

public final class LoginFragmentHolder {
    public final ClearableFragment fragment;

    public LoginFragmentHolder(ClearableFragment fragment) {
        this.fragment = fragment;
    }
}
