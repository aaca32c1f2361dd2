package com.sankuai.meituan.navigation;

/**
 * Moves between the pages of a navigation graph.
 */
public abstract class Navigator {
}
