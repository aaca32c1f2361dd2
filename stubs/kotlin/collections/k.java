// Stand-in for the short-named kotlin.collections arrays facade: Q is copyInto (copies
// source[startIndex, endIndex) into destination at destinationOffset), as the dio ring buffer
// (LruCache2.addLast) calls it; x0 is toMutableList(array).
package kotlin.collections;

public final class k {
    private k() {
    }

    public static Object[] Q(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /** toMutableList(array): a new list of the array's elements. */
    public static <T> java.util.List<T> x0(T[] array) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(array));
    }
}
