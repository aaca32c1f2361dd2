// Stand-in for Glide's bitmap pool key (not served): the key pool (a) it goes back to once used.
package com.bumptech.glide.load.engine.bitmap_recycle;

public final class e {
    public final Object a;

    public e(Object pool) {
        this.a = pool;
    }
}
