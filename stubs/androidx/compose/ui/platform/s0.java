package androidx.compose.ui.platform;

/**
 * Stand-in under the short name s0, which the lowered code uses as a holder: a kind and the object
 * it holds (b_3), such as the face verification step its listeners act on.
 */
public class s0 {
    public final int kind;
    public Object b_3;

    public s0(int kind) {
        this.kind = kind;
    }

    public s0(int kind, Object target) {
        this.kind = kind;
        this.b_3 = target;
    }
}
