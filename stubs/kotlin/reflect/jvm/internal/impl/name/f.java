package kotlin.reflect.jvm.internal.impl.name;

/**
 * Stand-in for kotlin-reflect's Name under its short name (a type only).
 */
public abstract class f {
}
