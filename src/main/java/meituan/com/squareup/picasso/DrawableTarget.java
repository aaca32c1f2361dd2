package meituan.com.squareup.picasso;

import android.graphics.drawable.Drawable;

/**
 * Drawable callbacks used by mode 0 of CallbackTarget: the running request, then the load's start,
 * its drawable or its failure, and the clear.
 */
public interface DrawableTarget {
    void setRequest(RequestWrapper request);

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(ProgressiveDrawable drawable, LoadSource loadSource);

    /**
     * Failure and ready are the terminal callbacks, after which ProgressiveStore drops the
     * request.
     */
    void onLoadFailed(Exception e, Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);
}
