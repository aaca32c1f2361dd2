// Stand-in for Glide's squaring drawable under its short name (f): shows the wrapped drawable as a
// square of the state's side, and passes playing and looping on to it.
package com.bumptech.glide.request.target;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import meituan.com.squareup.picasso.ProgressiveDrawable;

public final class f extends ProgressiveDrawable {
    public final e state;
    public final ProgressiveDrawable wrapped;

    public f(e state, ProgressiveDrawable wrapped, Resources resources) {
        this.state = state;
        this.wrapped = wrapped;
    }

    @Override
    public int getIntrinsicWidth() {
        return state.side;
    }

    @Override
    public int getIntrinsicHeight() {
        return state.side;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        wrapped.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        wrapped.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public void setLoopCount(int loopCount) {
        wrapped.setLoopCount(loopCount);
    }

    @Override
    public boolean isSized() {
        return true;
    }

    @Override
    public void start() {
        wrapped.start();
    }

    @Override
    public void stop() {
        wrapped.stop();
    }

    @Override
    public boolean isRunning() {
        return wrapped.isRunning();
    }
}
