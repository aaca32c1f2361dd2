/*
 * Creates one value per kind code, so a single class can serve as the factory for many different
 * values. Kinds 0 and 1 call companion create functions. Kinds 2 and 3 pass true and 0 to d.N.
 * Several kinds configure the result of K.i(). Kinds 5 and 7 call cache4k.b with different last
 * arguments. Kind 21 builds a serializer for LayerEffect over five subclasses. Any unmatched kind,
 * including negative values and values above 28, falls to the color-filter branch. Most branches
 * construct a new object on each call, while kind 6 returns the existing value j.f.
 */
package compose.personal

import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.PathMeasure
import androidx.compose.runtime.U
import androidx.compose.ui.graphics.K
import compose.gallery.GalleryTab
import io.github.alexzhirkevich.compottie.internal.effects.E
import io.github.alexzhirkevich.compottie.internal.effects.F
import io.github.alexzhirkevich.compottie.internal.effects.H
import io.github.alexzhirkevich.compottie.internal.effects.I

class ValueFactory(
    val kind: Int,
) : () -> Any {
    /**
     * kind is fixed per instance, so every call on the same instance takes the same branch.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> PersonalPageState.Companion.create()
            1 -> GalleryTab.Companion.create()
            // Kinds 2 and 3 differ only in the initial value given to d.N; both pass U.f.
            2 -> androidx.compose.runtime.d.N(true, U.f)
            3 -> androidx.compose.runtime.d.N(0, U.f)
            4 -> K.i()
            5 -> {
                val duration = kotlin.time.a.b_3
                // The same duration is used for both of the first two arguments; kind 7 repeats
                // this with 3 instead of 10.
                io.github.reactivecircus.cache4k.b(duration, duration, 10L)
            }
            6 -> dev.chrisbanes.haze.j.f
            7 -> {
                val duration = kotlin.time.a.b_3
                io.github.reactivecircus.cache4k.b(duration, duration, 3L)
            }
            8 -> kotlinx.serialization.json.Json(kotlinx.serialization.json.Json.Default, app.network.JsonBuilderAction(4))
            9 -> K.j()
            10 -> K.j()
            // Kinds 11 to 18 alternate in pairs: 11–12 and 15–16 use m.a(4), while 13–14 and 17–18
            // use m.a(2).
            11 -> io.github.alexzhirkevich.compottie.internal.animation.m.a(4)
            12 -> io.github.alexzhirkevich.compottie.internal.animation.m.a(4)
            13 -> io.github.alexzhirkevich.compottie.internal.animation.m.a(2)
            14 -> io.github.alexzhirkevich.compottie.internal.animation.m.a(2)
            15 -> io.github.alexzhirkevich.compottie.internal.animation.m.a(4)
            16 -> io.github.alexzhirkevich.compottie.internal.animation.m.a(4)
            17 -> io.github.alexzhirkevich.compottie.internal.animation.m.a(2)
            18 -> io.github.alexzhirkevich.compottie.internal.animation.m.a(2)
            // index -> 10^exponent for exponents 1..10
            19 -> (1..10).mapIndexed { index, exponent -> index to Math.pow(10.0, exponent.toDouble()) }.toMap()
            // The four corners of a 100 by 100 square, listed in order (0,0), (100,0), (100,100),
            // (0,100).
            20 ->
                listOf(
                    listOf(0.0f, 0.0f),
                    listOf(100.0f, 0.0f),
                    listOf(100.0f, 100.0f),
                    listOf(0.0f, 100.0f),
                )
            // The class array and the serializer array are parallel. The i-th subclass pairs with
            // the i-th serializer, so both arrays must keep the same length and order.
            21 ->
                kotlinx.serialization.f(
                    "io.github.alexzhirkevich.compottie.internal.effects.LayerEffect",
                    F::class,
                    arrayOf(
                        io.github.alexzhirkevich.compottie.internal.effects.c::class,
                        io.github.alexzhirkevich.compottie.internal.effects.f::class,
                        io.github.alexzhirkevich.compottie.internal.effects.z::class,
                        E::class,
                        io.github.alexzhirkevich.compottie.internal.effects.K::class,
                    ),
                    arrayOf<kotlinx.serialization.a<*>>(
                        io.github.alexzhirkevich.compottie.internal.effects.a.a,
                        io.github.alexzhirkevich.compottie.internal.effects.d.a,
                        io.github.alexzhirkevich.compottie.internal.effects.x.a,
                        io.github.alexzhirkevich.compottie.internal.effects.C.a,
                        I.a,
                    ),
                    arrayOf<Annotation>(io.github.alexzhirkevich.compottie.internal.b(7)),
                )
            // The returned value is platform.a applied to a new PathMeasure; sharedMatrix does not
            // reach the result.
            22 -> {
                val sharedMatrix: Matrix = io.github.alexzhirkevich.compottie.internal.platform.b.a
                val measure = PathMeasure()
                io.github.alexzhirkevich.compottie.internal.platform.a(measure)
            }
            // Kinds 23 to 25 call d() on the K.i() result and set e to 0, 6 or 8. Kind 23 calls
            // d() before e, while 24 and 25 call it after.
            23 -> {
                val paint = K.i()
                paint.d()
                paint.e(0)
                paint
            }
            24 -> {
                val paint = K.i()
                paint.e(6)
                paint.d()
                paint
            }
            25 -> {
                val paint = K.i()
                paint.e(8)
                paint.d()
                paint
            }
            26 -> {
                val paint = K.i()
                // Kind 26 sets only f, to A.d_3, and leaves the other settings of the K.i() result
                // as created.
                paint.f(androidx.compose.ui.graphics.A.d_3)
                paint
            }
            // Kinds 27 and 28 each return a new H instance.
            27 -> H()
            28 -> H()
            else -> {
                // Luminance-to-alpha color matrix
                val matrixValues =
                    floatArrayOf(
                        0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.2126f, 0.7152f, 0.0722f, 0.0f, 0.0f,
                    )
                // Each call builds a new filter from the 4 by 5 matrix; only the fourth row is
                // non-zero.
                val filter = ColorMatrixColorFilter(matrixValues)
                val colorFilter = androidx.compose.ui.graphics.C(filter)
                // The same array instance is kept in b alongside the platform filter.
                colorFilter.b = matrixValues
                colorFilter
            }
        }
}
