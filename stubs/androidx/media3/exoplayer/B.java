// Stand-in for a minified Media3 callback type (not served); the pike task wrapper (kind 3) keeps
// one and passes it to its listeners.
package androidx.media3.exoplayer;

public interface B {
}
