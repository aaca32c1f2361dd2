package kotlin.reflect.jvm.internal.impl.name;

/**
 * Stand-in for kotlin-reflect's ClassId under its short name: a is the package the class is in,
 * b its name relative to the package (outer.inner).
 */
public final class b {
    public c a;
    public c b;

    public b(c packageName, c relativeName) {
        this.a = packageName;
        this.b = relativeName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b && ((b) other).a.equals(a) && ((b) other).b.equals(b);
    }

    @Override
    public int hashCode() {
        return 31 * a.hashCode() + b.hashCode();
    }

    @Override
    public String toString() {
        // Dotted here; ClassId's own text uses slashes.
        return a.d() ? b.b() : a.b() + "." + b.b();
    }
}
