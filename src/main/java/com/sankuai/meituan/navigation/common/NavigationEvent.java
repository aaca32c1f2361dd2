package com.sankuai.meituan.navigation.common;

/**
 * A move to a page, told to the navigation listeners: the page's label.
 */
public class NavigationEvent {
    public final CharSequence label;

    public NavigationEvent(CharSequence label) {
        // Kept as given; the controller passes the destination's label.
        this.label = label;
    }
}
