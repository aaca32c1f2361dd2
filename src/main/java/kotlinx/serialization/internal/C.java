/*
 * Extends a with an abstract e; b returns the static b0.b array unless overridden.
 */
package kotlinx.serialization.internal;

/**
 * b 的默认实现返回 b0.b。
 */
public interface C extends kotlinx.serialization.a {

    public default kotlinx.serialization.a[] b() {
        return b0.b;
    }

    kotlinx.serialization.a[] e();
}
