/*
 * Forwards load events to a caller-supplied callback instead of a view. The constructor picks mode
 * 0 for a DrawableTarget or mode 1 for a BitmapLoadListener with an override size, and every
 * method switches on mode to cast callback back. After forwarding, each of e, f and h removes the
 * request from the shared cache and marks it complete, while g only calls releaseTarget. Nothing
 * here touches the progressive store.
 */
package meituan.com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class CallbackTarget extends com.bumptech.glide.request.target.c {

    /**
     * Typed as Object because it holds either kind. mode decides which cast is valid, so the two
     * must match.
     */
    public final Object callback;
    public final ImageRequest request;
    /**
     * Set only by the constructors; 0 is the DrawableTarget path, and any other value takes the
     * default BitmapLoadListener branch.
     */
    public final int mode;

    public CallbackTarget(final ImageRequest imageRequest, final DrawableTarget callback) {
        super();
        mode = 0;
        this.request = imageRequest;
        this.callback = callback;
    }

    /**
     * The override size goes to the superclass; mode 0 uses the no-argument super instead.
     */
    public CallbackTarget(final ImageRequest imageRequest, final int overrideWidth, final int overrideHeight, final BitmapLoadListener callback) {
        super(overrideWidth, overrideHeight);
        mode = 1;
        this.request = imageRequest;
        this.callback = callback;
    }



    @Override
    public void d(final com.bumptech.glide.request.b request) {

        // In mode 0 the request is stored in a and handed to the DrawableTarget inside a
        // RequestWrapper that forwards each call to it; mode 1 defers to super.d.
        switch (mode) {
            case 0:
                a = request;
                RequestWrapper wrapper = new RequestWrapper();
                wrapper.delegate = request;
                ((DrawableTarget) callback).setRequest(wrapper);
                break;
            default:
                super.d(request);
        }
    }

    @Override
    public final void g(final Drawable placeholder) {
        switch (mode) {
            case 0:
                ((DrawableTarget) callback).onLoadStarted(placeholder
                );
                // g leaves completion to the later terminal callbacks, so the request is not
                // marked complete here.
                ImageRequest.releaseTarget(request);
                break;
            default:
                ((BitmapLoadListener) callback).onPrepareLoad(
                        placeholder
                );
                ImageRequest.releaseTarget(request);
        }


    }

    @Override
    public final void f(final Exception e, final Drawable errorDrawable) {
        switch (mode) {
            case 0:

                ((DrawableTarget) callback).onLoadFailed(e, errorDrawable);
                ImageRequest.removeFromCache(request);
                ImageRequest.markComplete(request);
                break;
            default:
                ((BitmapLoadListener) callback).onBitmapFailed(errorDrawable);
                ImageRequest.removeFromCache(request);
                ImageRequest.markComplete(request);

        }
    }

    @Override
    public final void e(final Object resource, final com.bumptech.glide.request.animation.b glideAnimation) {

        switch (mode) {
            case 0:
                // Mode 0 expects a ProgressiveDrawable and mode 1 a Bitmap; a mismatched resource
                // throws ClassCastException before any cleanup runs.
                ProgressiveDrawable drawable = (ProgressiveDrawable) resource;
                ((DrawableTarget) callback).onResourceReady(drawable, LoadSource.NETWORK);
                ImageRequest.removeFromCache(request);
                ImageRequest.markComplete(request);
                break;
            default:
                Bitmap bmp = (Bitmap) resource;
                ((BitmapLoadListener) callback).onBitmapLoaded(bmp, LoadSource.NETWORK);
                ImageRequest.removeFromCache(request);
                ImageRequest.markComplete(request);

        }
    }


    @Override
    public final void h(final Drawable placeholder) {
        switch (mode) {
            case 0:
                ((DrawableTarget) callback).onLoadCleared(placeholder);
                ImageRequest.removeFromCache(request);
                ImageRequest.markComplete(request);
                break;
            // BitmapLoadListener has no clear callback, so mode 1 only does the cleanup.
            default:
                ImageRequest.removeFromCache(request);
                ImageRequest.markComplete(request);
        }
    }

}
