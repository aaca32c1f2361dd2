// Stand-in for kotlin-reflect's BinaryVersion under its short name: b is the major, c the minor
// version.
package kotlin.reflect.jvm.internal.impl.metadata.deserialization;

public class a {
    public final int b;
    public final int c;

    public a(int major, int minor) {
        this.b = major;
        this.c = minor;
    }
}
