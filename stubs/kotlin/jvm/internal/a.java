// Stand-in for Kotlin's AdaptedFunctionReference under the short name the code uses
// (kotlin.jvm.internal.a): a reference to a member of a bound receiver (a_3), with its arity, flags,
// owner class, name and signature; subclasses call the member.
package kotlin.jvm.internal;

public abstract class a {
    public final int arity;
    public final int flags;
    public final Class<?> owner;
    public final Object a_3;
    public final String name;
    public final String signature;

    public a(int arity, int flags, Class<?> owner, Object receiver, String name, String signature) {
        this.arity = arity;
        this.flags = flags;
        this.owner = owner;
        this.a_3 = receiver;
        this.name = name;
        this.signature = signature;
    }
}
