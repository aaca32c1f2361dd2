// Stand-in for Media3's Player.Listener (short name H): g is told of each playback state change.
package androidx.media3.common;

public interface H {
    default void g(int playbackState) {
    }
}
