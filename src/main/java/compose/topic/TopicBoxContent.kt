/*
 * Emits one layout node whose modifier is t0.c(base, 1f) plus a GraphicsLayerLambda in mode 0, so
 * the layer receives 1 - progress. That lambda is kept between passes and rebuilt only when
 * c(progress) returns true or I() equals l.a. Inside the node, O.b is called only for a non-null,
 * enabled topic whose label is null or empty, and it receives forced, the inverse of cached and
 * the topic color. When the low two bits of the flags equal 2 and z() returns true, the whole body
 * is bypassed and N() runs instead.
 */
package compose.topic

import androidx.compose.foundation.layout.o0
import androidx.compose.foundation.layout.t0
import androidx.compose.runtime.p
import repositories.TopicDetailDTO
import unnamed.ComposeHelpers

/**
 * progress drives the layer lambda and clicked decides whether the inner O.b call happens; forced
 * and cached are used only in that call.
 */
class TopicBoxContent(
    private val progress: Float,
    private val clicked: TopicDetailDTO?,
    private val forced: Function0<Unit>,
    private val cached: Boolean
) : Function2<p, Int, Unit> {

    override fun invoke(factory: p, format: Int) {
        val flags = format
        // The body runs unless the low two bits of format equal 2 and z() returns true; in that
        // case only N() at the end runs.
        if ((flags and 3) != 2 || !factory.z()) {
            val alignment = androidx.compose.ui.b.k
            val baseModifier = androidx.compose.ui.n.b
            val filledModifier = t0.c(baseModifier, 1f)
            // Copied to a local so the value checked by c is the same one captured by the new
            // lambda.
            val layerProgress = progress
            factory.T(-837106960)
            val changed = factory.c(layerProgress)
            var remembered = factory.I()
            // A new lambda is created only in this case; otherwise the stored instance is reused.
            // For example, progress 0.3 builds a lambda that passes 0.7 to the layer.
            if (changed || remembered == androidx.compose.runtime.l.a) {
                remembered = GraphicsLayerLambda(0, layerProgress)
                factory.d0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val layerBlock = remembered as Function1<androidx.compose.ui.graphics.a0, Unit>
            factory.p(false)
            val layeredModifier = androidx.compose.ui.graphics.K.s(filledModifier, layerBlock)
            val measurePolicy = o0.b(androidx.compose.foundation.layout.k.a, alignment, factory, 48)
            val keyHash = factory.P
            val localMap = factory.m()
            val materialized = androidx.compose.ui.a.c(factory, layeredModifier)
            val nodeFactory = androidx.compose.ui.node.j.b
            factory.X()
            if (factory.O) factory.l(nodeFactory) else factory.g0()
            androidx.compose.runtime.d.W(factory, measurePolicy, androidx.compose.ui.node.j.f)
            androidx.compose.runtime.d.W(factory, localMap, androidx.compose.ui.node.j.e)
            val setKeyHash = androidx.compose.ui.node.j.g
            // recordNode runs when O is set or I() no longer equals keyHash, so an unchanged key
            // skips it.
            if (factory.O || factory.I() != keyHash) {
                ComposeHelpers.recordNode(keyHash, factory, keyHash, setKeyHash)
            }
            androidx.compose.runtime.d.W(factory, materialized, androidx.compose.ui.node.j.d)
            // The p(false) and p(true) after the topic check follow this T call and the earlier
            // X() call in reverse order.
            factory.T(-1558587944)
            val topic = this.clicked
            // Nothing is added inside the node when the topic is null or not enabled.
            if (topic != null && topic.enabled) {
                val label = topic.label
                // Only a null or empty label leads to the O.b call; any non-empty label adds
                // nothing here.
                if (label == null || label.length == 0) {
                    // O.b receives the inverse of cached: cached true passes false.
                    val simpleText = !this.cached
                    val background = this.forced
                    val color = topic.color
                    io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O.b(
                        background,
                        simpleText,
                        color,
                        null,
                        factory,
                        0
                    )
                }
            }
            factory.p(false)
            factory.p(true)
            // Returning here keeps N() from running after a full pass.
            return
        }
        factory.N()
    }
}
