package com.meituan.android.yoda.util;

/**
 * Loading indicator that an image request's caller hands to ImageRequest.into: shown once the
 * image is in its view, hidden when the load fails.
 */
public interface TypedHolder {
    /**
     * Called after the image is set in its view, not when the request starts.
     */
    void showIndicator();

    void hideIndicator();
}
