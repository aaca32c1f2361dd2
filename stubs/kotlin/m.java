// Stand-in for Kotlin's Result.Failure under the short name the lowered code uses (kotlin.m): a
// holds the failure. Names only JDK types (Robolectric loads kotlin.* outside its sandbox).
package kotlin;

/**
 * Unlike Result.Failure, this has no equals that compares the held exceptions.
 */
public final class m implements java.io.Serializable {
    public final Throwable a;

    public m(Throwable a) {
        this.a = a;
    }
}
