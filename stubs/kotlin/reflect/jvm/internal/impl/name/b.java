package kotlin.reflect.jvm.internal.impl.name;

/**
 * Stand-in for kotlin-reflect's ClassId under its short name: a is the package the class is in.
 */
public final class b {
    public String a;
}
