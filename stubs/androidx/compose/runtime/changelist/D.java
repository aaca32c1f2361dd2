// Stand-in for Compose runtime's change-list operations buffer under its short name (Compose is not
// served): the int and object argument stacks the dio ring buffer (LruCache2 kind 2) reads.
package androidx.compose.runtime.changelist;

public final class D {
    public int[] c = new int[16];
    public Object[] e = new Object[16];
}
