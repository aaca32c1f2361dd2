/*
 * Wraps one final reference fixed at construction, and stores nothing else.
 */
package kotlinx.serialization.internal;

/**
 * 持有一个 kotlinx.serialization.a 实例。
 */
public final class k {

    public final kotlinx.serialization.a a;

    public k(kotlinx.serialization.a serializer) {
        this.a = serializer;
    }
}
