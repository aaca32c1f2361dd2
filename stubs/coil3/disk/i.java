// Stand-in for Coil's RealDiskCache under its short name (coil3.disk.i; Coil is not served): the
// size limit in bytes, the file system and the cache directory it is built with.
package coil3.disk;

public final class i {
    public final long a;
    public final okio.FileSystem b;
    public final okio.Path c;

    public i(long maxSize, okio.FileSystem fileSystem, okio.Path directory) {
        this.a = maxSize;
        this.b = fileSystem;
        this.c = directory;
    }
}
