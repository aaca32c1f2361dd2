package kotlin.reflect.jvm.internal.impl.descriptors.annotations;

/**
 * Stand-in for kotlin-reflect's Annotations under its short name (a type only).
 */
public interface h {
}
