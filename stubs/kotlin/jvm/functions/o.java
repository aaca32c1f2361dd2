// Stand-in for Kotlin's three-argument function type under the short name the lowered code uses
// (kotlin.jvm.functions.o): implementers write g(a, b, c); as a kotlin-stdlib Function3 its invoke
// hands on to g.
package kotlin.jvm.functions;

public interface o extends Function3<Object, Object, Object, Object> {
    Object g(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return g(first, second, third);
    }
}
