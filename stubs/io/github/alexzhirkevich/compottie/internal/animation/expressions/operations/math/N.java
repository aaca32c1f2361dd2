package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math;

import java.util.UUID;

/**
 * Stand-in for a minified class the screens call as math.N: K() makes a new random identifier,
 * whose a() is its text; B tells whether a text is non-empty, y whether it is null or empty.
 */
public final class N {
    private final String text;

    private N(String text) {
        this.text = text;
    }

    public static N K() {
        return new N(UUID.randomUUID().toString());
    }

    public String a() {
        return text;
    }

    public static boolean B(String text) {
        return text != null && !text.isEmpty();
    }

    public static boolean y(String text) {
        return text == null || text.isEmpty();
    }
}
