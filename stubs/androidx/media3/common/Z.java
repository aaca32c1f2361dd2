// Stand-in for a minified Media3 listener type (not served); the pike task wrapper (kind 3)
// hands it its callback on the wrapper's handler, through a.
package androidx.media3.common;

public interface Z {
    void a(Object callback);
}
