package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math;

import android.content.Context;

/**
 * Stand-in for a minified class whose static slot e the location SDK uses as its application
 * context (null until the SDK is given one).
 */
public final class b {
    public static volatile Context e;

    private b() {
    }
}
