// Stand-in for the minified androidx.collection class that callers name M: an array map, handing
// on to the served SimpleArrayMap (the spring animation handler's delayed start times).
package androidx.collection;

public class M<K, V> extends SimpleArrayMap<K, V> {
    public M() {
        super(0);
    }
}
