// Type-only stand-in under the short name the shrinker gave a merged lambda class
// (kotlin.jvm.internal.D): kind 3 is the enum serializer's descriptor block, which adds no element
// here. Names only JDK and stdlib types (Robolectric loads kotlin.* outside its sandbox).
package kotlin.jvm.internal;

public final class D implements kotlin.jvm.functions.Function1<Object, Object> {
    public D(int kind, Object enumSerializer) {
    }

    @Override
    public Object invoke(Object builder) {
        return kotlin.Unit.INSTANCE;
    }
}
