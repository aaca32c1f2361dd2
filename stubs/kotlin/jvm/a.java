// Stand-in for kotlin-reflect's KotlinReflectionInternalError under the short name the lowered
// code throws (kotlin.jvm.a): an Error with its message. Names only JDK types (Robolectric loads
// kotlin.* outside its sandbox).
package kotlin.jvm;

public class a extends Error {
    public a(String message) {
        super(message);
    }
}
