// Stand-in for Material 3's type scale tokens (short name tokens.D): each style's text size.
package androidx.compose.material3.tokens;

import androidx.compose.ui.text.K;

public final class D {
    /** DisplayLarge. */
    public static final K d = style(57);
    /** DisplayMedium. */
    public static final K e = style(45);
    /** DisplaySmall. */
    public static final K f = style(36);
    /** HeadlineLarge. */
    public static final K g = style(32);
    /** HeadlineMedium. */
    public static final K h = style(28);
    /** HeadlineSmall. */
    public static final K i = style(24);
    /** TitleLarge. */
    public static final K m = style(22);
    /** TitleMedium. */
    public static final K n = style(16);
    /** BodyLarge. */
    public static final K a = style(16);
    /** BodyMedium. */
    public static final K b = style(14);
    /** BodySmall. */
    public static final K c = style(12);
    /** LabelLarge. */
    public static final K j = style(14);
    /** LabelMedium. */
    public static final K k = style(12);
    /** LabelSmall. */
    public static final K l = style(11);

    /** A style of the given size in sp, its other values left to the surrounding style. */
    private static K style(float sp) {
        // Sets only size; Material 3 also sets weight, line height and tracking.
        return new K(0L, 0x100000000L | (Float.floatToRawIntBits(sp) & 0xFFFFFFFFL), null, 0L, 0, 0L, 0);
    }
}
