// Stand-in for AndroidX CardView (not served): a frame with rounded corners and an elevation;
// c_3 is its content padding, e the delegate its implementation (g) works on, and g.k applies the
// content padding to the card. useCompatPadding and preventCornerOverlap decide how much padding
// the shadow of its rounded drawable (a) takes.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public static final Impl g = new Impl();

    public final Rect c_3 = new Rect();
    /** The content padding the user set, before the shadow room is added. */
    public final Rect d_3 = new Rect();
    public final CardView e = this;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap = true;
    private final GradientDrawable background = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.WHITE);
        setBackground(background);
    }

    public void setRadius(float radius) {
        background.setCornerRadius(radius);
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    /** Pads the card itself (the padding applied: content padding plus shadow room). */
    public static void a(CardView card, int left, int top, int right, int bottom) {
        // Plain FrameLayout padding; CardView's own setPadding does nothing.
        card.setPadding(left, top, right, bottom);
    }

    public static final class Impl {
        public void k(CardView card) {
            // Adds no shadow room, which the library adds under compat padding.
            card.setPadding(card.c_3.left, card.c_3.top, card.c_3.right, card.c_3.bottom);
        }
    }
}
