// Stand-in for the short-named kotlin.collections arrays facade: Q is copyInto (copies
// source[startIndex, endIndex) into destination at destinationOffset), as the dio ring buffer
// (LruCache2.addLast) calls it.
package kotlin.collections;

public final class k {
    private k() {
    }

    public static Object[] Q(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }
}
