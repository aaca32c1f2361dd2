// Stand-in for Media3's Consumer (short name d): takes each parsed result.
package androidx.media3.common.util;

public interface d {
    void accept(Object value);
}
