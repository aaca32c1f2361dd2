// Stand-in for okio's Path under the short name the code writes (okio.z); it wraps the real okio
// Path: e resolves a child, f gives the java.io.File.
package okio;

public final class z {
    public final Path path;

    public z(Path path) {
        this.path = path;
    }

    public z e(String child) {
        return new z(path.resolve(child));
    }

    public java.io.File f() {
        return path.toFile();
    }
}
