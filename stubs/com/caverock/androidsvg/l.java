package com.caverock.androidsvg;

/**
 * Stand-in for AndroidSVG's CSS rule under its short name (AndroidSVG is not served): a is its
 * selector, whose b is the specificity rules are sorted by.
 */
public class l {
    /** A rule's selector: b its specificity. */
    public static class Selector {
        public int b;
    }

    public final Selector a;

    public l(Selector selector) {
        this.a = selector;
    }

    @Override
    public String toString() {
        return "rule(" + a.b + ")";
    }
}
