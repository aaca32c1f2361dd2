package kotlin.reflect.jvm.internal.impl.load.kotlin;

/**
 * Stand-in for kotlin-reflect's annotation array argument visitor under its short name (a type
 * only).
 */
public interface m {
}
