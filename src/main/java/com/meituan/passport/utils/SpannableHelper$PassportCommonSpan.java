/*
 * A URL span with an adjustable look: a nonzero color replaces the paint's link color, and
 * noUnderline removes the underline.
 */
package com.meituan.passport.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * 文本span
 */
class SpannableHelper$PassportCommonSpan extends URLSpan {

    public int color;
    public boolean noUnderline;

    public SpannableHelper$PassportCommonSpan(String url) {
        super(url);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        if (ds != null) {
            // Zero is the default and means the paint's linkColor is used, so a color value of 0
            // cannot be chosen.
            if (color != 0) {
                ds.setColor(color);
            } else {
                ds.setColor(ds.linkColor);
            }
            ds.setUnderlineText(!noUnderline);
        }
    }
}
