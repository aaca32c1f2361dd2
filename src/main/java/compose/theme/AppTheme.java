/*
 * Builds, once at class load, a fixed color scheme, two text style sets, a shape set and a
 * gradient border stroke, and applies them in ThemeContent. ThemeContent picks between typography
 * and largeTypography from a window size class. That size class is either the caller's or, when
 * the method fills in defaults, the one read through com.meituan.passport.interceptor.c.L. It
 * passes the chosen colors, shapes and style set with the content to q0.a. It then gives the scope
 * from composer.t() a ComposableActionLambda holding the values it ended with. All five static
 * fields are final and set only in the static block, so ThemeContent needs no other setup before
 * reading them.
 */
package compose.theme;

import androidx.compose.foundation.shape.e;
import androidx.compose.material3.M1;
import androidx.compose.material3.q0;
import androidx.compose.material3.t3;
import androidx.compose.material3.tokens.D;
import androidx.compose.material3.x;
import androidx.compose.material3.z;
import androidx.compose.runtime.Q0;
import androidx.compose.runtime.k0;
import androidx.compose.runtime.p;
import androidx.compose.ui.graphics.A;
import androidx.compose.ui.graphics.K;
import androidx.compose.ui.graphics.N;
import androidx.compose.ui.text.font.b;
import androidx.compose.ui.text.font.f;

import com.meituan.miscmonitor.c;
import com.sankuai.meituan.skyeye.library.core.d;

import compose.ComposableActionLambda;

import kotlin.Pair;

public abstract class AppTheme {
    /**
     * Width 6 with the four-stop gradient built at the end of the static block; ThemeContent does
     * not read it.
     */
    public static final androidx.compose.foundation.x borderStroke;
    /**
     * Default colors: ThemeContent puts this in place of its colors argument whenever it takes the
     * defaults branch.
     */
    public static final x colorScheme;
    /**
     * Built from four f.a values in the static block and passed unchanged to q0.a on every
     * non-skipped call.
     */
    public static final M1 shapes;
    /**
     * Base style set, used unless both size-class checks in ThemeContent pass.
     */
    public static final t3 typography;
    /**
     * Same entries as typography except titleMedium, titleSmall and the three label styles, which
     * carry larger d.r values.
     */
    public static final t3 largeTypography;

    public static final void ThemeContent(x colors, androidx.window.core.layout.b sizeClass,
            androidx.compose.runtime.internal.a content, p composer, final int changed) {
        composer.V(1646881686);
        x resolvedColors;
        // Skip path: when the changed flags pass this mask test and composer.z() returns true,
        // only composer.N() runs, and the caller's colors and sizeClass go unchanged into the
        // lambda at the end.
        if (((changed | 0x16) & 0x93) == 146 && composer.z()) {
            composer.N();
            resolvedColors = colors;
        } else {
            composer.P();
            // If bit 0 of changed is set and composer.y() is false, the caller's sizeClass and
            // colors are kept. Otherwise both are replaced by defaults.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.N();
            } else {
                // The default size class comes from
                // com.meituan.passport.interceptor.c.L(composer).a, and it decides the style set
                // below.
                sizeClass = com.meituan.passport.interceptor.c.L(composer).a;
                // The caller's colors argument is overwritten here, so on this branch colorScheme
                // is always used whatever was passed.
                colors = colorScheme;
            }
            resolvedColors = colors;
            composer.q();
            t3 selectedTypography;
            // largeTypography is chosen only when sizeClass.a differs from c.b and sizeClass.b
            // differs from a.b. For example, a different from c.b but b equal to a.b still gives
            // typography.
            if (!sizeClass.a.equals(androidx.window.core.layout.c.b)) {
                androidx.window.core.layout.a heightClass = androidx.window.core.layout.a.b;
                if (!sizeClass.b.equals(heightClass)) {
                    selectedTypography = largeTypography;
                } else {
                    selectedTypography = typography;
                }
            } else {
                selectedTypography = typography;
            }
            // Only colors and the style set vary between calls; shapes is always the static set.
            q0.a(resolvedColors, shapes, selectedTypography, content, composer, 3126);
        }
        androidx.window.core.layout.b resolvedSizeClass = sizeClass;
        // Runs after both branches. When composer.t() returns a scope, its d gets a lambda
        // capturing the original changed value, the resolved colors and size class, and the
        // content.
        k0 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableActionLambda(changed, 13, resolvedColors, resolvedSizeClass, content);
        }
    }

    static {
        long onSecondaryContainer = A.d_3;
        // Literal values go through K.e; the rest are read from
        // androidx.compose.material3.tokens.a.
        long onSurfaceVariant = K.e(4288848546L);
        long surfaceContainerLowest = K.e(4280361249L);
        long primary = K.e(4285595645L);
        // Uses the same literal as surfaceContainerLowest above.
        long onPrimary = K.e(4280361249L);
        long outline = K.e(2157549977L);
        Q0 localColorScheme = z.a;
        long primaryContainer = androidx.compose.material3.tokens.a.p_2;
        long onPrimaryContainer = androidx.compose.material3.tokens.a.j;
        long inversePrimary = androidx.compose.material3.tokens.a.e;
        long secondary = androidx.compose.material3.tokens.a.r;
        long onSecondary = androidx.compose.material3.tokens.a.k;
        long secondaryContainer = androidx.compose.material3.tokens.a.s;
        long tertiary = androidx.compose.material3.tokens.a.B;
        long onTertiary = androidx.compose.material3.tokens.a.m;
        long tertiaryContainer = androidx.compose.material3.tokens.a.C;
        long onTertiaryContainer = androidx.compose.material3.tokens.a.n;
        long background = androidx.compose.material3.tokens.a.a;
        long onBackground = androidx.compose.material3.tokens.a.g;
        long surface = androidx.compose.material3.tokens.a.t;
        long onSurface = androidx.compose.material3.tokens.a.l;
        long surfaceVariant = androidx.compose.material3.tokens.a.A;
        long inverseSurface = androidx.compose.material3.tokens.a.f;
        long inverseOnSurface = androidx.compose.material3.tokens.a.d;
        long error = androidx.compose.material3.tokens.a.b;
        long onError = androidx.compose.material3.tokens.a.h;
        long errorContainer = androidx.compose.material3.tokens.a.c;
        long onErrorContainer = androidx.compose.material3.tokens.a.i;
        long outlineVariant = androidx.compose.material3.tokens.a.o;
        long scrim = androidx.compose.material3.tokens.a.q;
        long surfaceBright = androidx.compose.material3.tokens.a.u;
        long surfaceContainerHigh = androidx.compose.material3.tokens.a.v;
        long surfaceContainerHighest = androidx.compose.material3.tokens.a.w;
        long surfaceContainerLow = androidx.compose.material3.tokens.a.x;
        long surfaceDim = androidx.compose.material3.tokens.a.y;
        long surfaceContainer = androidx.compose.material3.tokens.a.z;
        long surfaceTint;
        // surfaceTint is assigned primary inside the argument list, so both slots hold the same
        // value. Every argument is a plain long, so a swapped position still compiles; keep this
        // order matched to the x constructor.
        colorScheme = new x(surfaceTint = primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant,
                onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer,
                onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer,
                surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest,
                surfaceDim);
        androidx.compose.ui.text.K displayLargeToken = D.d;
        androidx.compose.ui.text.K displayMediumToken = D.e;
        androidx.compose.ui.text.K displaySmallToken = D.f;
        androidx.compose.ui.text.K headlineLargeToken = D.g;
        androidx.compose.ui.text.K headlineMediumToken = D.h;
        androidx.compose.ui.text.K headlineSmallToken = D.i;
        androidx.compose.ui.text.K titleLargeToken = D.m;
        androidx.compose.ui.text.K titleMediumToken = D.n;
        androidx.compose.ui.text.K bodyLargeToken = D.a;
        androidx.compose.ui.text.K bodyMediumToken = D.b;
        androidx.compose.ui.text.K bodySmallToken = D.c;
        androidx.compose.ui.text.K labelLargeToken = D.j;
        androidx.compose.ui.text.K labelMediumToken = D.k;
        androidx.compose.ui.text.K labelSmallToken = D.l;
        // Each base style is copied from its D token with this fontFamily; only titleMedium,
        // titleSmall, labelLarge and labelMedium also override two values with d.r.
        b fontFamily = f.a;
        androidx.compose.ui.text.K displayLarge = androidx.compose.ui.text.K.a(displayLargeToken, 0L, 0L, null, null,
                fontFamily, 0L, null, 0L, null, 16777183);
        androidx.compose.ui.text.K displayMedium = androidx.compose.ui.text.K.a(displayMediumToken, 0L, 0L, null,
                null, fontFamily, 0L, null, 0L, null, 16777183);
        androidx.compose.ui.text.K displaySmall = androidx.compose.ui.text.K.a(displaySmallToken, 0L, 0L, null, null,
                fontFamily, 0L, null, 0L, null, 16777183);
        androidx.compose.ui.text.K headlineLarge = androidx.compose.ui.text.K.a(headlineLargeToken, 0L, 0L, null,
                null, fontFamily, 0L, null, 0L, null, 16777183);
        androidx.compose.ui.text.K headlineMedium = androidx.compose.ui.text.K.a(headlineMediumToken, 0L, 0L, null,
                null, fontFamily, 0L, null, 0L, null, 16777183);
        androidx.compose.ui.text.K headlineSmall = androidx.compose.ui.text.K.a(headlineSmallToken, 0L, 0L, null,
                null, fontFamily, 0L, null, 0L, null, 16777183);
        androidx.compose.ui.text.K titleLarge = androidx.compose.ui.text.K.a(titleLargeToken, 0L, 0L, null, null,
                fontFamily, 0L, null, 0L, null, 16777183);
        // titleMedium takes d.r(18) and d.r(27) over its token. labelLarge (19/28) and labelMedium
        // (16/22) below do the same.
        androidx.compose.ui.text.K titleMedium = androidx.compose.ui.text.K.a(titleMediumToken, 0L, d.r(18), null,
                null, fontFamily, 0L, null, d.r(27), null, 16646109);
        // titleSmall also starts from titleMediumToken, so it differs from titleMedium only in 16
        // and 24; D.m is the only other title token read.
        androidx.compose.ui.text.K titleSmall = androidx.compose.ui.text.K.a(titleMediumToken, 0L, d.r(16), null,
                null, fontFamily, 0L, null, d.r(24), null, 16646109);
        androidx.compose.ui.text.K bodyLarge = androidx.compose.ui.text.K.a(bodyLargeToken, 0L, 0L, null, null,
                fontFamily, 0L, null, 0L, null, 16777183);
        androidx.compose.ui.text.K bodyMedium = androidx.compose.ui.text.K.a(bodyMediumToken, 0L, 0L, null, null,
                fontFamily, 0L, null, 0L, null, 16777183);
        androidx.compose.ui.text.K bodySmall = androidx.compose.ui.text.K.a(bodySmallToken, 0L, 0L, null, null,
                fontFamily, 0L, null, 0L, null, 16777183);
        androidx.compose.ui.text.K labelLarge = androidx.compose.ui.text.K.a(labelLargeToken, 0L, d.r(19), null, null,
                fontFamily, 0L, null, d.r(28), null, 16646109);
        androidx.compose.ui.text.K labelMedium = androidx.compose.ui.text.K.a(labelMediumToken, 0L, d.r(16), null,
                null, fontFamily, 0L, null, d.r(22), null, 16646109);
        androidx.compose.ui.text.K labelSmall = androidx.compose.ui.text.K.a(labelSmallToken, 0L, 0L, null, null,
                fontFamily, 0L, null, 0L, null, 16777183);
        // Fifteen styles in display, headline, title, body and label groups, large to small within
        // each group.
        typography = new t3(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall,
                titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium,
                labelSmall);
        // Same styles with larger title and label sizes
        androidx.compose.ui.text.K largeLabelLarge = androidx.compose.ui.text.K.a(labelLarge, 0L, d.r(28), null, null,
                null, 0L, null, d.r(42), null, 16646141);
        // Each large style starts from the finished base style, not the D token, and passes null
        // where fontFamily went. labelLarge goes from 19/28 to 28/42, labelMedium from 16/22 to
        // 24/30, and labelSmall from 0/0 to 16/22.
        androidx.compose.ui.text.K largeLabelMedium = androidx.compose.ui.text.K.a(labelMedium, 0L, d.r(24), null,
                null, null, 0L, null, d.r(30), null, 16646141);
        androidx.compose.ui.text.K largeLabelSmall = androidx.compose.ui.text.K.a(labelSmall, 0L, d.r(16), null, null,
                null, 0L, null, d.r(22), null, 16646141);
        androidx.compose.ui.text.K largeTitleMedium = androidx.compose.ui.text.K.a(titleMedium, 0L, d.r(27), null,
                null, null, 0L, null, d.r(40), null, 16646141);
        // Like titleSmall, largeTitleSmall starts from titleMedium, with 24/36 against
        // largeTitleMedium's 27/40.
        androidx.compose.ui.text.K largeTitleSmall = androidx.compose.ui.text.K.a(titleMedium, 0L, d.r(24), null,
                null, null, 0L, null, d.r(36), null, 16646141);
        // The display, headline, titleLarge and body entries are the same objects placed in
        // typography.
        largeTypography = new t3(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium,
                headlineSmall, titleLarge, largeTitleMedium, largeTitleSmall, bodyLarge, bodyMedium, bodySmall,
                largeLabelLarge, largeLabelMedium, largeLabelSmall);
        e extraLargeShape = androidx.compose.foundation.shape.f.a(40);
        e largeShape = androidx.compose.foundation.shape.f.a(20);
        e mediumShape = androidx.compose.foundation.shape.f.a(14);
        e smallShape = androidx.compose.foundation.shape.f.a(10);
        // f.a gets 40, 20, 14 and 10, and M1 receives them from small to extra large, so the first
        // argument is the 10 one; the trailing 1 is passed as is.
        shapes = new M1(smallShape, mediumShape, largeShape, extraLargeShape, 1);
        float borderWidth = 6;
        // Four pairs of stop and color, with stops ascending 0.12, 0.36, 0.64, 0.89. Each color is
        // a K.e value wrapped in A, and the pairs go to c.g with 0L and 14.
        Pair[] colorStops = new Pair[4];
        Float firstStop = 0.12F;
        long firstColorValue = K.e(4294946788L);
        A firstColor = new A(firstColorValue);
        colorStops[0] = new Pair(firstStop, firstColor);
        Float secondStop = 0.36F;
        long secondColorValue = K.e(4294702435L);
        A secondColor = new A(secondColorValue);
        colorStops[1] = new Pair(secondStop, secondColor);
        Float thirdStop = 0.64F;
        long thirdColorValue = K.e(4286380904L);
        A thirdColor = new A(thirdColorValue);
        colorStops[2] = new Pair(thirdStop, thirdColor);
        Float fourthStop = 0.89F;
        long fourthColorValue = K.e(4286316538L);
        A fourthColor = new A(fourthColorValue);
        colorStops[3] = new Pair(fourthStop, fourthColor);
        N gradient = c.g(colorStops, 0L, 14);
        borderStroke = new androidx.compose.foundation.x(borderWidth, gradient);
    }
}
