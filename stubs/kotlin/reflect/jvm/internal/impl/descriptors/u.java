package kotlin.reflect.jvm.internal.impl.descriptors;

/**
 * Stand-in for kotlin-reflect's FunctionDescriptor under its short name (a type only).
 */
public interface u {
}
