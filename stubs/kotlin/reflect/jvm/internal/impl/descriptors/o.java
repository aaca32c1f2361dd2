package kotlin.reflect.jvm.internal.impl.descriptors;

/**
 * Stand-in for kotlin-reflect's DescriptorVisibility under its short name (a type only).
 */
public abstract class o {
}
