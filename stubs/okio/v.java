// Stand-in for okio's file system type under the short name the code writes (okio.v); it hands
// every call on to the real okio FileSystem it wraps.
package okio;

public class v extends ForwardingFileSystem {
    public v(FileSystem delegate) {
        super(delegate);
    }
}
