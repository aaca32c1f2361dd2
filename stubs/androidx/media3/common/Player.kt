// Stand-in for Media3's Player, Timeline and MediaItem under their long names (Media3 is not served;
// a player is a device the tests can't have): what PlayerViewUpdater calls. MediaItem is the item the
// short-named player keeps as an x; the player E implements Player.
package androidx.media3.common

import android.net.Uri

interface Player {
    var repeatMode: Int
    var playWhenReady: Boolean
    var volume: Float
    val currentTimeline: Timeline
    val currentMediaItemIndex: Int
    val currentPosition: Long
    fun setMediaItem(mediaItem: MediaItem)
    fun prepare()

    companion object {
        const val REPEAT_MODE_OFF = 0
        const val REPEAT_MODE_ALL = 2
    }
}

/** The items a player holds: empty, or windows each holding one media item. */
abstract class Timeline {
    abstract val isEmpty: Boolean
    abstract fun getWindow(windowIndex: Int, window: Window): Window

    class Window {
        @JvmField var mediaItem: MediaItem? = null
    }
}

/** A media item: its id and uri (the short-named player keeps it as an x). */
class MediaItem(@JvmField val mediaId: String, @JvmField val uri: Uri?) {
    class Builder {
        private var mediaId = ""
        private var uri: Uri? = null
        fun setMediaId(mediaId: String) = apply { this.mediaId = mediaId }
        fun setUri(uri: String) = apply { this.uri = Uri.parse(uri) }
        fun build() = MediaItem(mediaId, uri)
    }

    /** The same item as the short-named player holds it. */
    fun toItem(): x = x(mediaId, r(androidx.compose.foundation.lazy.layout.a(1)),
        uri?.let { u(it, null, null, emptyList(), com.google.common.collect.V.e, -9223372036854775807L) },
        t(s()), A.x, v.a)
}
