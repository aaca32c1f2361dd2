package com.sankuai.meituan.navigation.common;

/**
 * A page of a navigation graph.
 */
public abstract class NavigationBase {
}
