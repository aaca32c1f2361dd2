/*
 * Receives an OAuth item result, which may be null.
 */
package com.meituan.passport.utils;

import androidx.annotation.Nullable;

import com.meituan.passport.pojo.OAuthItem;

public interface OAuthItemCallback {
    void onOAuthItem(@Nullable OAuthItem item);
}
