/*
 * Puts a loaded ProgressiveDrawable, a placeholder or an error drawable on the inherited b, and
 * keeps the shown drawable animating. Each of e, f and h ends by dropping the request's cacheKey
 * from the progressive store and the shared cache, then marking the request complete. g only sets
 * the placeholder and calls releaseTarget.
 */
package meituan.com.squareup.picasso;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.meituan.android.yoda.util.TypedHolder;

public final class AnimatedDrawableTarget extends com.bumptech.glide.request.target.b {
    public final com.meituan.android.yoda.util.TypedHolder listener;
    public final ImageRequest request;

    public ProgressiveDrawable animatable;
    /**
     * Passed to setLoopCount on every drawable shown; nothing in this class changes it from -1.
     */
    public int loopCount = -1;

    /**
     * The request is kept so every callback can clear and complete it. listener may be null, and
     * each use checks it.
     */
    public AnimatedDrawableTarget(ImageRequest imageRequest, ImageView view, ImageView popupView, TypedHolder listener) {
        super(view);
        request = imageRequest;
        this.listener = listener;
    }

    @Override
    public final void g(final Drawable placeholder) {
        b.setImageDrawable(placeholder);
        ImageRequest.releaseTarget(request);
    }

    /**
     * A drawable whose isSized is false is wrapped only when b and the drawable are both within
     * 0.05 of square. A 100x104 b gives 0.96 and a 50x50 frame gives 1.0, so the frame is wrapped
     * at b's width; a 100x150 b gives 0.67, so the frame is left as is.
     */
    public final void showDrawable(ProgressiveDrawable drawable, com.bumptech.glide.request.animation.b glideAnimation) {
        if (!drawable.isSized()) {
            // A zero height gives Infinity or NaN here, which fails the 0.05 test, so nothing is
            // wrapped.
            final float imageViewRatio = (float) b.getWidth() / b.getHeight();
            final float resRatio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            if (Math.abs(imageViewRatio - 1) <= 0.05f && Math.abs(resRatio - 1) <= 0.05f) {
                //帧图片没有尺寸,则设置成imageview的尺寸大小
                drawable = new com.bumptech.glide.request.target.f(new com.bumptech.glide.request.target.e(drawable.getConstantState(), b.getWidth()), drawable, null);
            }
        }
        // A true result from glideAnimation.c skips the direct set; with a null animation the
        // drawable is always set here.
        if (glideAnimation == null || !glideAnimation.c(drawable, this)) {
            b.setImageDrawable(drawable);
        }
        // Stored before start so that b and onStop act on this drawable. It stays null until the
        // first result, so both do nothing before then.
        animatable = drawable;
        drawable.setLoopCount(loopCount);
        drawable.start();

    }

    /**
     * Unlike f and e, this path leaves the listener's indicator alone.
     */
    @Override
    public final void h(final Drawable placeholder) {
        b.setImageDrawable(placeholder);
        ImageRequest.removeFromProgressiveMap(request);
        ImageRequest.removeFromCache(request);
        ImageRequest.markComplete(request);

    }

    @Override
    public final void f(final Exception e, final Drawable errorDrawable) {
        b.setImageDrawable(errorDrawable);
        if (listener != null) {
            listener.hideIndicator();
        }
        ImageRequest.removeFromProgressiveMap(request);
        ImageRequest.removeFromCache(request);
        ImageRequest.markComplete(request);

    }

    /**
     * The cast throws ClassCastException for any resource that is not a ProgressiveDrawable. The
     * indicator is shown only after showDrawable has set and started the drawable.
     */
    @Override
    public final void e(final Object resource, final com.bumptech.glide.request.animation.b glideAnimation) {
        ProgressiveDrawable drawable = (ProgressiveDrawable) resource;

        showDrawable(drawable, glideAnimation);
        if (listener != null) {
            listener.showIndicator();
        }
        ImageRequest.removeFromProgressiveMap(request);
        ImageRequest.removeFromCache(request);
        ImageRequest.markComplete(request);
    }

    @Override
    public final void b() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }


}
