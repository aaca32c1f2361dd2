// Stand-in for okio's holder of the system file system under its short name (okio.o.a_3), and of
// the system's temporary directory (b_3).
package okio;

public final class o {
    public static final v a_3 = new v(FileSystem.SYSTEM);
    public static final z b_3 = new z(FileSystem.SYSTEM_TEMPORARY_DIRECTORY);
}
