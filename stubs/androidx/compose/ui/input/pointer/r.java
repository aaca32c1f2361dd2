// Stand-in for the short-named class androidx.compose.ui.input.pointer.r, type 2 only: a pool of
// unused disk-cache write locks (a_3, a queue the caller keeps at most 10 long).
package androidx.compose.ui.input.pointer;

import java.util.ArrayDeque;

public final class r {
    public final int type;
    public Object a_3;

    public r(int type) {
        this.type = type;
        this.a_3 = new ArrayDeque<com.bumptech.glide.load.engine.cache.b>();
    }
}
