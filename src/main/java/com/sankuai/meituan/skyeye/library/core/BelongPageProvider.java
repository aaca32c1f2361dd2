package com.sankuai.meituan.skyeye.library.core;

/**
 * The lock the skyeye monitor takes while it settles the page a report belongs to.
 */
public final class BelongPageProvider {
    /**
     * No instance can be made outside this class.
     */
    private BelongPageProvider() {
    }
}
