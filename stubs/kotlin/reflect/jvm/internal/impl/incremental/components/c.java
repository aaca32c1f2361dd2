package kotlin.reflect.jvm.internal.impl.incremental.components;

/**
 * Stand-in for kotlin-reflect's NoLookupLocation under its short name: where a lookup comes from.
 */
public enum c {
    FROM_JAVA_LOADER
}
