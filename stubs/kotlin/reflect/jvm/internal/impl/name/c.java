package kotlin.reflect.jvm.internal.impl.name;

/**
 * Stand-in for kotlin-reflect's FqName under its short name: a dotted name; b gives it as a
 * string, d tells the root (empty) name, e is the parent name, f the last segment (short name).
 */
public final class c {
    private final String name;

    public c(String name) {
        this.name = name;
    }

    public String b() {
        return name;
    }

    public boolean d() {
        return name.isEmpty();
    }

    public c e() {
        int dot = name.lastIndexOf('.');
        // The root's parent is the root here; kotlin-reflect's FqName throws.
        return new c(dot < 0 ? "" : name.substring(0, dot));
    }

    public f f() {
        String shortName = name.substring(name.lastIndexOf('.') + 1);
        return new f() {
            @Override
            public String b() {
                return shortName;
            }

            @Override
            public String toString() {
                return shortName;
            }
        };
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c && ((c) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
