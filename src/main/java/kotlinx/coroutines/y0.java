/*
 * A k0 subclass whose E override returns false for any cause.
 */
package kotlinx.coroutines;

public final class y0 extends k0 {

    @Override
    public final boolean E(Throwable cause) {
        return false;
    }

    public y0(i0 parent) {
        super(parent);
    }
}
