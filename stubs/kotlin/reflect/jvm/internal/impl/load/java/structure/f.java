package kotlin.reflect.jvm.internal.impl.load.java.structure;

/**
 * Stand-in for kotlin-reflect's LightClassOriginKind under its short name.
 */
public enum f {
    SOURCE,
    BINARY
}
