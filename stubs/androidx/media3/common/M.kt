// Stand-in for Media3's Timeline.Window (short name M): c is the window's media item. It is an H0,
// the short name its player's base class shares with the login SDK's chain link.
package androidx.media3.common

class M : androidx.compose.animation.core.H0(0, false) {
    @JvmField var c: x? = null
}
