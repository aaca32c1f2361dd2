// Stand-in for Glide's squaring drawable state under its short name (e): the wrapped drawable's
// state and the side of the square.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import meituan.com.squareup.picasso.ProgressiveDrawable;

public final class e extends Drawable.ConstantState {
    public final Drawable.ConstantState wrapped;
    public final int side;

    public e(Drawable.ConstantState wrapped, int side) {
        this.wrapped = wrapped;
        this.side = side;
    }

    @Override
    public Drawable newDrawable() {
        return new f(this, (ProgressiveDrawable) wrapped.newDrawable(), null);
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
