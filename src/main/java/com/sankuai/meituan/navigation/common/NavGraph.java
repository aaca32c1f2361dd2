package com.sankuai.meituan.navigation.common;

import androidx.collection.SparseArrayCompat;

/**
 * A destination that holds other destinations, by id.
 */
public class NavGraph extends NavDestination {

    /**
     * Keyed by destination id; starts empty.
     */
    public final SparseArrayCompat nodes = new SparseArrayCompat();
}
