// Stand-in for a minified Media3 text-output type (not served); its one implementer here
// (NetHelper) calls none of its members.
package androidx.media3.exoplayer.text;

public interface c {
}
