package kotlin.reflect.jvm.internal.impl.descriptors;

/**
 * Stand-in for kotlin-reflect's ValueParameterDescriptor under its short name (a type only).
 */
public interface y {
}
