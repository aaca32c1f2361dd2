// Stand-in for a closed float range under the short name the lowered code uses (kotlin.ranges.d):
// a its start, b its end. Names only JDK types (Robolectric loads kotlin.* outside its sandbox).
package kotlin.ranges;

public final class d {
    public final float a;
    public final float b;

    public d(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
