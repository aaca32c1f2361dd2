/*
 * Puts a loaded Bitmap, a placeholder or an error drawable on the inherited b. It follows the same
 * order as AnimatedDrawableTarget, minus animation and resizing: each of e, f and h ends by
 * clearing the request's progressive-store and shared-cache entries and then marking it complete.
 */
package meituan.com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.meituan.android.yoda.util.TypedHolder;

public final class BitmapImageTarget extends com.bumptech.glide.request.target.b {

    public final ImageRequest request;
    public final TypedHolder listener;

    /**
     * listener may be null; both of its uses check it.
     */
    public BitmapImageTarget(final ImageRequest imageRequest, final ImageView view, final ImageView popupView, final TypedHolder listener) {
        super(view);
        request = imageRequest;
        this.listener = listener;

    }

    /**
     * Only releaseTarget runs here, because this class completes the request only in e, f or h.
     */
    @Override
    public final void g(final Drawable placeholder) {
        b.setImageDrawable(placeholder);
        ImageRequest.releaseTarget(request);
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

    @Override
    public final void h(final Drawable placeholder) {
        b.setImageDrawable(placeholder);
        ImageRequest.removeFromProgressiveMap(request);
        ImageRequest.removeFromCache(request);
        ImageRequest.markComplete(request);
    }

    @Override
    public final void e(final Object resource, final com.bumptech.glide.request.animation.b glideAnimation) {
        // A resource that is not a Bitmap throws ClassCastException here.
        Bitmap bmp = (Bitmap) resource;
        // setImageBitmap is skipped only when glideAnimation is non-null and its c returns true.
        if (glideAnimation == null || !glideAnimation.c(bmp, this)) {
            b.setImageBitmap(bmp);
        }
        // The indicator is shown after a result, while f hides it on failure.
        if (listener != null) {
            listener.showIndicator();
        }
        ImageRequest.removeFromProgressiveMap(request);
        ImageRequest.removeFromCache(request);
        ImageRequest.markComplete(request);
    }
}
