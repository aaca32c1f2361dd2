// Stand-in for Kotlin's Pair under the short name kotlin.k: a is the first value, b the second.
package kotlin;

public final class k<A, B> {
    public final A a;
    public final B b;

    public k(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
