// Stand-in for a short-named kotlin-reflect descriptor implementation (a declaration whose type
// parameters a child deserialization context reads).
package kotlin.reflect.jvm.internal.impl.descriptors.impl;

public interface n extends kotlin.reflect.jvm.internal.impl.descriptors.k {
}
