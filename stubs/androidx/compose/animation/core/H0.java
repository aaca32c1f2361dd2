package androidx.compose.animation.core;

/**
 * Stand-in under the short name the login SDK's handler chains extend: a link of a chain, with
 * its kind and flag, holding the next link in b_3.
 */
public class H0 {
    public final int kind;
    public final boolean flag;
    public H0 b_3;

    public H0(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
