// Part of the stand-in for Compottie (Lottie for Compose), whose renderer is not rebuilt here: j is
// the animatable of one composition, holding the progress it was last moved to
// (com.meituan.android.common.metricx.utils.b.C), the iteration it is on (b), and the settings
// compose.gallery.CompottieStateProvider reads (the progress a snapshot state, so a cell shows where it ended): iterations (c), reverse on repeat (d_3), clip (e),
// speed (f), composition (i) and end progress (m). No frames are played.
package io.github.alexzhirkevich.compottie

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.U

class j {
    private val progressState = ParcelableSnapshotMutableState(0f, U.f)
    var progress: Float
        get() = progressState.value
        set(value) { progressState.value = value }
    var iteration: Int = 1
    fun b(): Int = iteration
    fun c(): Float = progress
    @JvmField val c = ParcelableSnapshotMutableState<Int>(1, U.f)
    @JvmField val d_3 = ParcelableSnapshotMutableState<Boolean>(false, U.f)
    @JvmField val e = ParcelableSnapshotMutableState<l?>(null, U.f)
    @JvmField val f = ParcelableSnapshotMutableState<Float>(1f, U.f)
    @JvmField val i = ParcelableSnapshotMutableState<u?>(null, U.f)
    @JvmField val m = ParcelableSnapshotMutableState<Float>(1f, U.f)
}
