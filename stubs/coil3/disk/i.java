// Stand-in for Coil's RealDiskCache under its short name (coil3.disk.i; Coil is not served): the
// size limit in bytes, the file system and the cache directory it is built with.
package coil3.disk;

public final class i {
    public final long a;
    public final okio.v b;
    public final okio.z c;

    public i(long maxSize, okio.v fileSystem, okio.z directory) {
        this.a = maxSize;
        this.b = fileSystem;
        this.c = directory;
    }
}
