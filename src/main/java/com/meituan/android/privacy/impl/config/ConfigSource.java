package com.meituan.android.privacy.impl.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 权限配置来源
 */
public interface ConfigSource {

    /**
     * 获取给定权限的配置
     */
    @Nullable
    ConfigBundle getConfig(@NonNull final String permission);

    /**
     * 获取给定权限集合的提示信息
     */
    @NonNull
    PermissionHints getHints(@NonNull final String group);

}
