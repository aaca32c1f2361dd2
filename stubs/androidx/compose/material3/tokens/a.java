// Stand-in for Material 3's dark colour tokens (short name tokens.a): each role's colour, packed
// the way the colour stand-in (ui.graphics.K.e) packs an ARGB value.
package androidx.compose.material3.tokens;

import androidx.compose.ui.graphics.K;

public final class a {
    /** Background. */
    public static final long a = K.e(0xFF141218L);
    /** Error. */
    public static final long b = K.e(0xFFF2B8B5L);
    /** ErrorContainer. */
    public static final long c = K.e(0xFF8C1D18L);
    /** InverseOnSurface. */
    public static final long d = K.e(0xFF322F35L);
    /** InversePrimary. */
    public static final long e = K.e(0xFF6750A4L);
    /** InverseSurface. */
    public static final long f = K.e(0xFFE6E0E9L);
    /** OnBackground. */
    public static final long g = K.e(0xFFE6E0E9L);
    /** OnError. */
    public static final long h = K.e(0xFF601410L);
    /** OnErrorContainer. */
    public static final long i = K.e(0xFFF9DEDCL);
    /** OnPrimaryContainer. */
    public static final long j = K.e(0xFFEADDFFL);
    /** OnSecondary. */
    public static final long k = K.e(0xFF332D41L);
    /** OnSurface. */
    public static final long l = K.e(0xFFE6E0E9L);
    /** OnTertiary. */
    public static final long m = K.e(0xFF492532L);
    /** OnTertiaryContainer. */
    public static final long n = K.e(0xFFFFD8E4L);
    /** OutlineVariant. */
    public static final long o = K.e(0xFF49454FL);
    /** PrimaryContainer. */
    public static final long p_2 = K.e(0xFF4F378BL);
    /** Scrim. */
    public static final long q = K.e(0xFF000000L);
    /** Secondary. */
    public static final long r = K.e(0xFFCCC2DCL);
    /** SecondaryContainer. */
    public static final long s = K.e(0xFF4A4458L);
    /** Surface. */
    public static final long t = K.e(0xFF141218L);
    /** SurfaceBright. */
    public static final long u = K.e(0xFF3B383EL);
    /** SurfaceContainerHigh. */
    public static final long v = K.e(0xFF2B2930L);
    /** SurfaceContainerHighest. */
    public static final long w = K.e(0xFF36343BL);
    /** SurfaceContainerLow. */
    public static final long x = K.e(0xFF1D1B20L);
    /** SurfaceDim. */
    public static final long y = K.e(0xFF141218L);
    /** SurfaceContainer. */
    public static final long z = K.e(0xFF211F26L);
    /** SurfaceVariant. */
    public static final long A = K.e(0xFF49454FL);
    /** Tertiary. */
    public static final long B = K.e(0xFFEFB8C8L);
    /** TertiaryContainer. */
    public static final long C = K.e(0xFF633B48L);
}
