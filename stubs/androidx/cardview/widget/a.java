package androidx.cardview.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for CardView's rounded-rectangle background under its short name: a is the elevation
 * (shadow size), e the corner radius, f and g the compat-padding and prevent-overlap flags the
 * padding was computed with; b(bounds) recomputes the inset bounds.
 */
public class a extends Drawable {
    public float a;
    public float e;
    public boolean f;
    public boolean g;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF inner = new RectF();

    /**
     * Only called by hand; the library's drawable also recomputes on every bounds change.
     */
    public void b(Rect bounds) {
        Rect source = bounds == null ? getBounds() : bounds;
        inner.set(source.left, source.top, source.right, source.bottom);
        if (f) {
            float horizontal = b.a(e, a, g);
            float vertical = b.b(e, a, g);
            inner.inset(horizontal, vertical);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(inner, e, e, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
