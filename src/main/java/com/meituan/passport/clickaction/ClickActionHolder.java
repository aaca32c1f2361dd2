/*
 * Holds a click parameter either as a fixed value or as a provider queried later; each factory
 * sets exactly one of the two fields.
 */
package com.meituan.passport.clickaction;

public final class ClickActionHolder {
    public ParamProvider paramProvider;
    public Object clickValue;

    public static ClickActionHolder fromProvider(ParamProvider paramProvider) {
        ClickActionHolder clickActionHolder = new ClickActionHolder();
        clickActionHolder.paramProvider = paramProvider;
        return clickActionHolder;
    }

    public static ClickActionHolder fromValue(Object param) {
        ClickActionHolder clickActionHolder = new ClickActionHolder();
        clickActionHolder.clickValue = param;
        return clickActionHolder;
    }

    @SuppressWarnings("unchecked")
    public <T> T resolvedValue() {
        Object value = null;
        if (clickValue != null) {
            return (T) clickValue;
        }
        if (paramProvider != null) {
            value = paramProvider.getParam();
        }
        return (T) value;
    }

    /**
     * Snapshots the provider's current value into clickValue, which resolvedValue then prefers. A
     * null snapshot restores live provider lookups.
     */
    public void refreshValue() {
        if (paramProvider != null) {
            clickValue = paramProvider.getParam();
        }
    }
}
