/*
 * Callback interface that receives a NavigationEvent through onNavigate.
 */
package com.sankuai.meituan.navigation;

import com.sankuai.meituan.navigation.common.NavigationEvent;

public interface NavListener {
    void onNavigate(NavigationEvent navigationEvent);
}
