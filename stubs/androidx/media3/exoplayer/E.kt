// Stand-in for Media3's ExoPlayerImpl (short name E): a plain player that plays nothing. It holds
// the media item it is given (its timeline then has one window), tells its listeners (m) of the
// ready state when prepared, and keeps play-when-ready, repeat mode, volume and the position (which
// runs on the clock while it plays). It extends H0, the short name its base player class shares
// with the login SDK's chain link, whose b_3 holds the window it reads into. It is also the Player
// of the long names (PlayerViewUpdater).
package androidx.media3.exoplayer

import android.os.SystemClock
import androidx.compose.animation.core.H0
import androidx.media3.common.H
import androidx.media3.common.M
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.x

class E : H0(0, false), ExoPlayer, Player {
    /** The player's listeners (a adds one). */
    class Listeners {
        private val listeners = java.util.concurrent.CopyOnWriteArrayList<H>()
        fun a(listener: H) { listeners.add(listener) }
        internal fun tell(state: Int) = listeners.forEach { it.g(state) }
    }

    /** The timeline: empty, or the one window of the item set. */
    inner class Timeline : androidx.media3.common.Timeline() {
        fun p(): Boolean = item == null
        /**
         * windowIndex is ignored here. Media3 throws IndexOutOfBoundsException for an index past
         * the timeline.
         */
        fun m(windowIndex: Int, window: M, defaultPositionProjectionUs: Long): M = window.also { it.c = item }
        override val isEmpty: Boolean get() = p()
        override fun getWindow(windowIndex: Int, window: Window): Window =
            window.also { w -> w.mediaItem = item?.let { MediaItem(it.a, it.localConfiguration?.uri) } }
    }

    @JvmField val m = Listeners()
    private var item: x? = null
    private var playing = false
    private var state = 1
    /** The position when play last started or stopped, and the clock then. */
    private var positionMs = 0L
    private var since = 0L

    init { b_3 = M() }

    override val isPlaying: Boolean get() = playing && state == 3

    /** setMediaItem: the new item replaces the old; the player goes back to idle at the start. */
    override fun r1(mediaItem: x) { item = mediaItem; state = 1; positionMs = 0L; since = SystemClock.uptimeMillis() }

    override fun setMediaItem(mediaItem: MediaItem) = r1(mediaItem.toItem())

    /** getCurrentTimeline. */
    fun G1(): Timeline = Timeline()

    override val currentTimeline: androidx.media3.common.Timeline get() = G1()

    /** getCurrentMediaItemIndex. */
    fun D1(): Int = 0

    override val currentMediaItemIndex: Int get() = D1()

    /** getCurrentPosition: what has played so far. */
    fun E1(): Long = if (isPlaying) positionMs + SystemClock.uptimeMillis() - since else positionMs

    override val currentPosition: Long get() = E1()

    /** prepare: with an item the player is ready (3), else it has ended (4). */
    fun R1() { state = if (item != null) 3 else 4; since = SystemClock.uptimeMillis(); m.tell(state) }

    override fun prepare() = R1()

    /** The seek parameters set (Y1 sets them). */
    @JvmField var seekParameters: g0 = g0.c

    fun Y1(parameters: g0) { seekParameters = parameters }

    /** setPlayWhenReady: the position stops or runs on from here. */
    fun W1(playWhenReady: Boolean) { positionMs = E1(); since = SystemClock.uptimeMillis(); playing = playWhenReady }

    override var playWhenReady: Boolean
        get() = playing
        set(value) = W1(value)

    override var repeatMode: Int = Player.REPEAT_MODE_OFF

    /**
     * Not clamped here. Media3 clamps the volume to 0..1.
     */
    override var volume: Float = 1f

    /** release: the player stops and lets its item go. */
    fun release() { W1(false); item = null; state = 1 }
}
