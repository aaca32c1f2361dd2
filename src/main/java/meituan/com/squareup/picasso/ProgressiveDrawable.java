/*
 * Animatable drawable used by the targets: they call setLoopCount before start and read isSized to
 * decide whether to wrap it.
 */
package meituan.com.squareup.picasso;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class ProgressiveDrawable extends Drawable implements Animatable {

    abstract public void setLoopCount(int loopCount);

    abstract public boolean isSized();
}
