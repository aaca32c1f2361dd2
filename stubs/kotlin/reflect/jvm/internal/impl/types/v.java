package kotlin.reflect.jvm.internal.impl.types;

/**
 * Stand-in for kotlin-reflect's KotlinType under its short name (a type only).
 */
public abstract class v {
}
