/*
 * Picks how a Babel is made from a fixed type code: code 0 builds a plain Babel, and any other
 * code falls back to the BabelProvider default.
 */
package com.meituan.metrics;

import com.meituan.android.common.babel.Babel;
import com.sankuai.meituan.location.collector.utils.BabelProvider;

public final class BabelCollector extends BabelProvider {
    public final int type;


    public BabelCollector(int type) {
        this.type = type;
    }

    @Override
    public Babel createBabel() {
        switch (type) {
            case 0:
                return new Babel();
            default:
                return super.createBabel();
        }
    }
}
