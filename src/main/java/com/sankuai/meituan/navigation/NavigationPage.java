/*
 * NavigationBase subclass whose only added state is the Navigator given to its constructor.
 */
package com.sankuai.meituan.navigation;

import com.sankuai.meituan.navigation.common.NavigationBase;

public final class NavigationPage extends NavigationBase {
    public final Navigator navigator;

    public NavigationPage(Navigator navigator) {
        this.navigator = navigator;
    }
}
