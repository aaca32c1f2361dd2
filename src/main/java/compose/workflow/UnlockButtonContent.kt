/*
 * Supplies the content of a layout scope as a Function3, emitting one row node centred on both
 * axes. The row holds the count text, a spacer, a remote icon, a second spacer and a fixed label.
 * Both texts use textStyle. NUM scales the icon and the spacers, so one value resizes the whole
 * row.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose.workflow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.o0
import androidx.compose.foundation.layout.t0
import androidx.compose.foundation.text.selection.y
import androidx.compose.material3.q3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import unnamed.ComposeHelpers as ComposeNodes

class UnlockButtonContent(
    private val count: Int,
    private val textStyle: TextStyle,
    private val NUM: Float,
) : Function3<androidx.compose.foundation.layout.u, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.u, composer: Composer, changed: Int) {
        // Skips only when bit 0 of changed is clear and bit 4 is set, and the composer allows
        // skipping; for example 16 skips, while 17 recomposes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Row: "<count>x", spacer, icon, spacer, label.
        val measurePolicy = o0.b(Arrangement.Center, Alignment.CenterVertically, composer, 54)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val modifier = composer.materializeModifier(Modifier)
        val factory = ComposeUiNode.Constructor
        // Starting a reusable node creates it on insertion or reuses it later; every child emitted
        // below attaches to it until endNode.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The hash is written on insertion or when the stored value differs, which avoids
        // rewriting an unchanged node.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeNodes.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
        val countLabel = y.i(StringBuilder(), count, "x")
        q3.b(countLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65534)
        // The spacing grows with the square of NUM, for example 1.5 gives 4.5, while the icon
        // grows linearly, 10 × 1.5 = 15; both spacers share this width.
        val spacing = 2 * NUM * NUM
        androidx.compose.foundation.layout.b.e(composer, t0.p(Modifier, spacing))
        coil3.compose.l.a(
            "https://img.example/assets/unlock-icon.png",
            null,
            t0.l(Modifier, 10 * NUM),
            null,
            null,
            composer,
            54,
            2040
        )
        androidx.compose.foundation.layout.b.e(composer, t0.p(Modifier, spacing))
        q3.b("\u89e3\u9501", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65534)
        // The node must close after the last child so that the texts, icon and spacers all land
        // inside the row.
        composer.endNode()
    }
}
