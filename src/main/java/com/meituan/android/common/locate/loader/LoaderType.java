/*
 * Three named loader kinds, declared in the order MEITUAN, DIANPING, HOMEBREW.
 */
package com.meituan.android.common.locate.loader;

public enum LoaderType {
    MEITUAN,
    DIANPING,
    HOMEBREW
}
