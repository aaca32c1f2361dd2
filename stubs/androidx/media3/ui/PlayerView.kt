// Stand-in for Media3's PlayerView and AspectRatioFrameLayout under their long names: PlayerView is
// the short-named view G; AspectRatioFrameLayout gives the resize modes it keeps.
package androidx.media3.ui

typealias PlayerView = G

object AspectRatioFrameLayout {
    const val RESIZE_MODE_FIT = 0
    const val RESIZE_MODE_ZOOM = 4
}
