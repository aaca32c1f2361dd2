/*
 * Holder for one Navigator reference that is fixed at construction.
 */
package com.sankuai.meituan.navigation;

public final class NavigatorRef {
    public final Navigator navigator;

    public NavigatorRef(Navigator navigator) {
        this.navigator = navigator;
    }
}
