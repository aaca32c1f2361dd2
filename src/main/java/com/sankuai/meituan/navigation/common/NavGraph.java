package com.sankuai.meituan.navigation.common;

import androidx.collection.N;

/**
 * A destination that holds other destinations, by id.
 */
public class NavGraph extends NavDestination {

    public final N nodes = new N();
}
