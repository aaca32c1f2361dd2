package com.huawei.agconnect.config.impl;

/**
 * Stand-in for the AGConnect config reader under its short name (not served): a gives the value at
 * a path such as "/code/code1", or the default when the config has none.
 */
public interface e {
    String a(String path, String defaultValue);
}
