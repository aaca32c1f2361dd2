// Stand-in for Kotlin's two-argument function type under the short name the lowered code uses
// (kotlin.jvm.functions.n): implementers write n(a, b); as a kotlin-stdlib Function2 its invoke
// hands on to n.
package kotlin.jvm.functions;

public interface n extends Function2<Object, Object, Object> {
    Object n(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return n(first, second);
    }
}
