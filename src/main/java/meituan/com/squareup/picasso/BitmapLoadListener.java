/*
 * Callbacks for loads that deliver a Bitmap instead of filling a view; CallbackTarget in mode 1
 * calls all three, always passing NETWORK.
 */
package meituan.com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface BitmapLoadListener {
    void onBitmapLoaded(Bitmap bitmap, LoadSource loadSource);

    void onBitmapFailed(Drawable errorDrawable);

    void onPrepareLoad(Drawable placeHolderDrawable);
}
