// Stand-in for Media3's PlayerView (short name G): a plain view that holds its player and its
// controller settings; it draws no video.
package androidx.media3.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer

class G(context: Context) : FrameLayout(context) {
    var player: ExoPlayer? = null
        private set
    private var useController = true
    private var controllerAutoShow = true

    fun setPlayer(player: ExoPlayer?) { this.player = player }
    fun setUseController(use: Boolean) { useController = use }
    fun setControllerAutoShow(show: Boolean) { controllerAutoShow = show }
}
