// Stand-in for kotlin-reflect's DeclarationDescriptor under its short name: its name.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface k {
    Object getName();
}
