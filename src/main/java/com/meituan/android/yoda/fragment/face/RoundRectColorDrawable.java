/*
 * Fills its bounds with a rounded rectangle in a color given as a string, using the same radius
 * for both corner axes. The paint is created with the anti-alias flag.
 */
package com.meituan.android.yoda.fragment.face;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

public final class RoundRectColorDrawable extends ColorDrawable {
  public final int radius;
  public final String color;
  public final Paint paint = new Paint(1);

  public RoundRectColorDrawable(String str, int i) {
    this.color = str;
    this.radius = i;
  }

  @Override // android.graphics.drawable.Drawable
  public final void draw(Canvas canvas) {
    super.draw(canvas);
    // The string is parsed on every draw, and Color.parseColor throws IllegalArgumentException for
    // an unknown format.
    this.paint.setColor(Color.parseColor(this.color));
    canvas.drawRoundRect(new RectF(getBounds()), this.radius, this.radius, this.paint);
  }
}
