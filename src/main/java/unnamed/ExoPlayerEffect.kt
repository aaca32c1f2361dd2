/*
 * Puts three separate effects behind one Function1, chosen by kind. Kind 0, set by the secondary
 * constructor, registers a PageNameTracker with the navController, reports the current back-queue
 * entry to it at once, and returns a DisposeCallback built from the same objects. Kind 1 takes a
 * Context, gets the ExoPlayer from Koin, adds a PlaybackStateListener that wraps the value
 * callback, and returns a G built from the Context with flag applied to its controller settings.
 * Any other kind loads value as a URL into target when it differs from the current one, and then
 * passes flag to W1.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.animation.core.H0
import androidx.media3.exoplayer.E
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.G
import androidx.navigation.A
import com.google.common.collect.V
import com.meituan.passport.utils.TypefaceProvider
import compose.video.PlaybackStateListener
import java.util.Collections
import kotlin.LazyThreadSafetyMode
import utils.MetricsSource

class ExoPlayerEffect(
    val kind: Int,
    val target: Any?,
    val value: Any?,
    val flag: Boolean
) : Function1<Any?, Any?> {

    constructor(navController: A, title: Boolean, current: MetricsSource) : this(0, navController, current, title)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val navController = target as A
                val metrics = value as MetricsSource
                val title = flag
                val tracker = PageNameTracker(title, metrics)
                navController.q_2.add(tracker)
                val backQueue = navController.g
                // With an empty back queue the tracker is not called here, and the callback is
                // still returned.
                if (!backQueue.isEmpty()) {
                    val last = backQueue.last()
                    val current = last.b
                    last.a()
                    tracker.onDestinationChanged(navController, current)
                }
                // This branch returns the callback itself, not the Unit at the end of invoke.
                val callback = DisposeCallback(navController, tracker, metrics, 0)
                return callback
            }
            1 -> {
                val st = p1 as Context
                val modifier = target as org.koin.core.KoinApplication
                val koin = modifier.koin
                // The lazy value is read twice below, once for the cast and once for setPlayer.
                // SYNCHRONIZED lazy resolves koin.get only once, so both reads get the same player
                // instance.
                val kineVariant = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { koin.get<ExoPlayer>() }
                val player = kineVariant.value as E
                val vt = value as Function1<Any?, Any?>
                val v = PlaybackStateListener(0, vt)
                player.m.a(v)
                val l = G(st)
                l.setPlayer(kineVariant.value)
                l.setUseController(flag)
                l.setControllerAutoShow(flag)
                return l
            }
            else -> {
                val exoPlayer = target as ExoPlayer
                val player = exoPlayer as H0
                val kineVariant = player as E
                val timeline = kineVariant.G1()
                // r is null when timeline.p() is true. Otherwise it comes from the .c?.a chain on
                // timeline.m(...), and the safe call can still make it null.
                val r = if (timeline.p()) null else timeline.m(kineVariant.D1(), player.b_3 as androidx.media3.common.M, 0L).c?.a
                val u = value as String
                // Only swap the media item when the URL differs from the current one
                val z = r != u
                // A null r never equals u. For example, r null and u a URL makes z true, so a new
                // item is built and set.
                if (z) {
                    val s1 = androidx.compose.foundation.lazy.layout.a(1)
                    TypefaceProvider()
                    val s3: Long = -9223372036854775807L
                    val s4 = V.e
                    val s5 = androidx.media3.common.s()
                    val s2 = androidx.media3.common.v.a
                    val s6 = Uri.parse(u)
                    // If Uri.parse returns null, s7 is null and the item is built without it.
                    val s7 = if (s6 != null) androidx.media3.common.u(s6, null, null, Collections.emptyList(), s4, s3) else null
                    val s8 = androidx.media3.common.t(s5)
                    val s9 = androidx.media3.common.x(u, androidx.media3.common.r(s1), s7, s8, androidx.media3.common.A.x, s2)
                    player.r1(s9)
                    // R1 runs only on the swap path, after r1. When the URLs match, W1(flag) is
                    // the only call made.
                    kineVariant.R1()
                }
                kineVariant.W1(flag)
            }
        }
        return Unit
    }
}
