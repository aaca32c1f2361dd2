// Stand-in for the short-named Media3 decoder type androidx.media3.decoder.b (Media3 is not
// served); metrics' EventDelegate names it as a return type.
package androidx.media3.decoder;

public interface b {
}
