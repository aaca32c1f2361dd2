// Stand-in for Media3's ExoPlayerImpl (short name E): a plain player that plays nothing. It holds
// the media item it is given (its timeline then has one window), tells its listeners (m) of the
// ready state when prepared, and keeps play-when-ready. It extends H0, the short name its base
// player class shares with the login SDK's chain link, whose b_3 holds the window it reads into.
package androidx.media3.exoplayer

import androidx.compose.animation.core.H0
import androidx.media3.common.H
import androidx.media3.common.M
import androidx.media3.common.x

class E : H0(0, false), ExoPlayer {
    /** The player's listeners (a adds one). */
    class Listeners {
        private val listeners = java.util.concurrent.CopyOnWriteArrayList<H>()
        fun a(listener: H) { listeners.add(listener) }
        internal fun tell(state: Int) = listeners.forEach { it.g(state) }
    }

    /** The timeline: empty, or the one window of the item set. */
    inner class Timeline {
        fun p(): Boolean = item == null
        fun m(windowIndex: Int, window: M, defaultPositionProjectionUs: Long): M = window.also { it.c = item }
    }

    @JvmField val m = Listeners()
    private var item: x? = null
    private var playWhenReady = false
    private var state = 1

    init { b_3 = M() }

    override val isPlaying: Boolean get() = playWhenReady && state == 3

    /** setMediaItem: the new item replaces the old; the player goes back to idle. */
    override fun r1(mediaItem: x) { item = mediaItem; state = 1 }

    /** getCurrentTimeline. */
    fun G1(): Timeline = Timeline()

    /** getCurrentMediaItemIndex. */
    fun D1(): Int = 0

    /** getCurrentPosition: nothing plays, so always the start. */
    fun E1(): Long = 0L

    /** prepare: with an item the player is ready (3), else it has ended (4). */
    fun R1() { state = if (item != null) 3 else 4; m.tell(state) }

    /** The seek parameters set (Y1 sets them). */
    @JvmField var seekParameters: g0 = g0.c

    fun Y1(parameters: g0) { seekParameters = parameters }

    /** setPlayWhenReady. */
    fun W1(playWhenReady: Boolean) { this.playWhenReady = playWhenReady }
}
