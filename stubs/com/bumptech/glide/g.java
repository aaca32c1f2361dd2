package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for a minified library class the code uses as a base that carries a context (a_3)
 * and a flags word (b_3).
 */
public class g {
    public Context a_3;
    public int b_3;

    public g() {
    }

    public g(Context context, int flags) {
        this.a_3 = context;
        this.b_3 = flags;
    }
}
