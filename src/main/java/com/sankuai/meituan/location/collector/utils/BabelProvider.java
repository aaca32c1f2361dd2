package com.sankuai.meituan.location.collector.utils;

import com.meituan.android.common.babel.Babel;

/**
 * Hands out the Babel log client a part reports through: by default the process's shared one;
 * subclasses may build their own.
 */
public abstract class BabelProvider {

    /**
     * Subclasses override this to hand out their own client instead of the shared one.
     */
    public Babel createBabel() {
        return Babel.getInstance();
    }
}
