/*
 * Supplies a composable body as a plain Function2 that the composer calls with a changed bitmask.
 * Mode 0 emits nothing, and any other mode emits one layout node that holds a single image. The
 * image data is a string worked out once and cached in the composition slot table. That string
 * feeds an image request built from the current Android Context. EMPTY and LOGO are the two shared
 * instances, so callers pick a behaviour by choosing an instance rather than building their own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose.web

import android.content.Context
import androidx.compose.foundation.layout.t0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import unnamed.ComposeHelpers as ComposeNodes

class SvgLogoContent(
    private val mode: Int,
) : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        if (mode == 0) {
            // Empty content: only honours the skip request.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            return
        }
        // Skipping happens only when the low two bits of changed equal 2 and the composer allows
        // skipping; any other value re-emits the whole node and image.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Centred box holding the SVG image.
            val boxModifier = t0.d(Modifier, 1.0f)
            val measurePolicy = androidx.compose.foundation.layout.q.e(Alignment.Center, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materializeModifier(boxModifier)
            val factory = ComposeUiNode.Constructor
            // Starting a reusable node creates a fresh node on first insertion and reuses the
            // existing one on recomposition; the Updater writes below target that node, and
            // endNode must close it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The compound key hash is written only on insertion or when the remembered value
            // differs, so an unchanged node is not rewritten on every recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeNodes.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(51077615)
            var svg = composer.rememberedValue()
            // Composer.Empty marks the first composition, so the string is computed once, stored,
            // and read back on every later pass; the cast below relies on that slot holding a
            // String.
            if (svg === Composer.Empty) {
                svg = kotlin.coroutines.f.o("#FFFFFF")
                composer.updateRememberedValue(svg)
            }
            val svgData = svg as String
            composer.endReplaceGroup()
            // The Context is read through LocalContext inside composition, so the request is
            // always built from the Context in scope where this content runs.
            val request = coil3.request.d(composer.consume(LocalContext) as Context)
            request.c = svgData
            request.f = coil3.svg.c()
            coil3.request.h.a(request)
            coil3.compose.l.a(
                request.a(),
                null,
                t0.l(Modifier, 20f),
                null,
                androidx.compose.ui.layout.p.a,
                composer,
                1573296,
                1976
            )
            composer.endNode()
        }
    }

    companion object {
        /**
         * Mode 0 gives the empty content; any nonzero mode, such as the 1 used by LOGO, draws the
         * image.
         */
        @JvmField
        val EMPTY = SvgLogoContent(0)

        @JvmField
        val LOGO = SvgLogoContent(1)
    }
}
