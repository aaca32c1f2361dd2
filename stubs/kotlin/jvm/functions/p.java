// Stand-in for Kotlin's four-argument function type under the short name the lowered code uses
// (kotlin.jvm.functions.p): implementers write k(a, b, c, d); as a kotlin-stdlib Function4 its
// invoke hands on to k.
package kotlin.jvm.functions;

public interface p extends Function4<Object, Object, Object, Object, Object> {
    Object k(Object first, Object second, Object third, Object fourth);

    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth) {
        return k(first, second, third, fourth);
    }
}
