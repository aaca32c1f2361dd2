/*
 * Supplies a value on demand; ClickActionHolder reads it lazily or when refreshing.
 */
package com.meituan.passport.clickaction;

public interface ParamProvider {
    Object getParam();
}
