package kotlin.reflect.jvm.internal.impl.types;

/** Stand-in for kotlin-reflect's TypeUsage under its short name (U): where a type is used. */
public enum U {
    SUPERTYPE,
    COMMON
}
