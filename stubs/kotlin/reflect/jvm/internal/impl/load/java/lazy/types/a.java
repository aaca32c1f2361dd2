package kotlin.reflect.jvm.internal.impl.load.java.lazy.types;

/**
 * Stand-in for kotlin-reflect's JavaTypeAttributes under its short name (a): the type's usage, its
 * flexibility flags and the type parameters already visited.
 */
public final class a {
    public final kotlin.reflect.jvm.internal.impl.types.U usage;
    public final boolean flexible;
    public final boolean raw;
    public final java.util.Set<?> visited;

    /**
     * Ignores mask; Kotlin would apply defaults.
     */
    public a(kotlin.reflect.jvm.internal.impl.types.U usage, boolean flexible, boolean raw, java.util.Set<?> visited, int mask) {
        this.usage = usage;
        this.flexible = flexible;
        this.raw = raw;
        this.visited = visited;
    }
}
