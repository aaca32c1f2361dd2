package com.sankuai.meituan.navigation;

import java.util.HashMap;
import java.util.Map;

/**
 * The navigators of a navigation graph, by the XML tag name of the destinations each creates.
 */
public class NavigatorProvider {

    private final Map<String, Navigator> navigators = new HashMap<>();

    public void addNavigator(String name, Navigator navigator) {
        // A second navigator under the same name replaces the first.
        navigators.put(name, navigator);
    }

    public Navigator getNavigator(String name) {
        Navigator navigator = navigators.get(name);
        // Unknown names fail at once rather than returning null.
        if (navigator == null) {
            throw new IllegalStateException("Could not find Navigator with name \"" + name + "\"");
        }
        return navigator;
    }
}
