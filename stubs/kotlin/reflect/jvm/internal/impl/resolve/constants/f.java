package kotlin.reflect.jvm.internal.impl.resolve.constants;

/**
 * Stand-in for kotlin-reflect's class literal value under its short name (a type only).
 */
public class f {
}
