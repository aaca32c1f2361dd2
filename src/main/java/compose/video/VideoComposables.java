/*
 * Keeps two wrapped lambdas, built once in static initialisers.
 */
package compose.video;

import androidx.compose.runtime.internal.a;

public abstract class VideoComposables {
    /**
     * Casts the scope to r0 and calls CancelButtonContent. The composer and changed arguments are
     * not read.
     */
    public static final a headerLambda = new a(303596301, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, composer, changed) -> { CancelButtonContentKt.CancelButtonContent((androidx.compose.foundation.layout.r0) scope); return kotlin.Unit.INSTANCE; }, false);
    /**
     * Wraps the EmptyContentLambda singleton.
     */
    public static final a footerLambda = new a(1715444392, EmptyContentLambda.INSTANCE, false);
}
