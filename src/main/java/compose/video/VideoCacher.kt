package compose.video

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N

import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class VideoCacher(
    private val context: Context,
    private val sourceUrl: String,
    private val onReady: (String) -> Unit,
    private val loading: MutableState<Boolean>,
    private val startMs: ParcelableSnapshotMutableLongState,
    private val endMs: ParcelableSnapshotMutableLongState,
) : (Any?, Any?) -> Any? {
    /** As a launched block (scope, continuation), the way compose.gallery.LaunchTask hands it to E.x. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { cache() }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)

    suspend fun cache() {
        loading.value = true
        // The file name part comes from N.K().a(), placed directly under cacheDir.
        val outputFile = context.cacheDir.path + "/" + N.K().a() + ".mp4"
        // Both states are read once here, so changes after this point do not reach VideoTrimmer.
        val start = startMs.i().toInt()
        val end = endMs.i().toInt()
        try {
            // coroutineScope returns only after any children launched inside it have finished.
            coroutineScope { VideoTrimmer(context, sourceUrl, outputFile, start, end) }
        } finally {
            loading.value = false
        }
        onReady("file://$outputFile")
    }
}
