// Stand-in for Kotlin's AbstractCollection under the short name the lowered code uses
// (kotlin.collections.a): the stdlib class itself, so its toString's element printer can name it.
package kotlin.collections;

public abstract class a<E> extends AbstractCollection<E> {
    protected a() {
        super();
    }
}
