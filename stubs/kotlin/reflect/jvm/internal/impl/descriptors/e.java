package kotlin.reflect.jvm.internal.impl.descriptors;

/**
 * Stand-in for kotlin-reflect's DeclarationDescriptor under its short name; as a class descriptor,
 * H0 is the scope of its inner classes.
 */
public interface e {
    Scope H0();

    /** A member scope: e is the classifier under a name, or null. */
    interface Scope {
        e e(kotlin.reflect.jvm.internal.impl.name.f name, kotlin.reflect.jvm.internal.impl.incremental.components.c location);
    }
}
