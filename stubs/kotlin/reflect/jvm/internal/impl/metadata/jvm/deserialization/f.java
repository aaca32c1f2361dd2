package kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization;

/**
 * Stand-in for kotlin-reflect's JvmMetadataVersion under its short name: g, the version this
 * reader reads.
 */
public final class f {
    public static final f g = new f(2, 2, 0);

    public final int major;
    public final int minor;
    public final int patch;

    public f(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }
}
