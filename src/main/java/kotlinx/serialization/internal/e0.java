/*
 * c increments the count by reading it with d and writing d() + 1 through b.
 */
package kotlinx.serialization.internal;

public abstract class e0 {

    public abstract Object a();

    public abstract int d();

    public static void c(e0 counter) {
        counter.b(counter.d() + (int) 1);
    }

    public abstract void b(int count);
}
