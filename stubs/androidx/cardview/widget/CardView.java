package androidx.cardview.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidX CardView (not served): a frame whose background is its rounded drawable;
 * useCompatPadding and preventCornerOverlap decide how much padding the shadow takes.
 */
public class CardView extends FrameLayout {
    public boolean useCompatPadding;
    public boolean preventCornerOverlap = true;

    public CardView(Context context) {
        super(context);
    }
}
