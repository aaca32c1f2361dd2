// Stand-in for okio's holder of the system file system under its short name (okio.o.a_3).
package okio;

public final class o {
    public static final v a_3 = new v(FileSystem.SYSTEM);
}
