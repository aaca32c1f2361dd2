package kotlin.reflect.jvm.internal.impl.name;

/**
 * Stand-in for kotlin-reflect's Name under its short name: b is the name as a string.
 */
public abstract class f {
    public abstract String b();
}
