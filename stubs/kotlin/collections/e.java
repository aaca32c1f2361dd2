// Stand-in for Kotlin's AbstractMap under the short name the lowered code uses
// (kotlin.collections.e): the stdlib class itself, so its toString's entry printer can name it.
package kotlin.collections;

public abstract class e<K, V> extends AbstractMap<K, V> {
    protected e() {
        super();
    }
}
