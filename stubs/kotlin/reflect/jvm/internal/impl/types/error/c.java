package kotlin.reflect.jvm.internal.impl.types.error;

/**
 * Stand-in for kotlin-reflect's ErrorFunctionDescriptor under its short name (a type only).
 */
public abstract class c implements kotlin.reflect.jvm.internal.impl.descriptors.u {
}
