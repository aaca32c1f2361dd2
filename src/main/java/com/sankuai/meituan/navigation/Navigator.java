package com.sankuai.meituan.navigation;

/**
 * Moves between the pages of a navigation graph.
 */
public abstract class Navigator {

    /** A new, empty destination of this navigator's kind, filled from the navigation XML. */
    public abstract com.sankuai.meituan.navigation.common.NavDestination createDestination();
}
