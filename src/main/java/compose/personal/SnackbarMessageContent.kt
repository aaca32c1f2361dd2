/*
 * Shows a snackbar message inside a box node built by hand. It reads the message text from
 * snackbarData.a.a and the text style from the value read for u3.a, then emits a q3.b text before
 * closing with composer.p(true). PersonalButtonContents passes it to A2.a, with index 0 from case
 * 1 and index 1 from case 6. Both index branches run identical steps, so the index does not change
 * the output.
 */
package compose.personal

import androidx.compose.foundation.layout.t0
import androidx.compose.material3.o2
import androidx.compose.material3.q3
import androidx.compose.material3.u3
import androidx.compose.runtime.p
import unnamed.ComposeHelpers

class SnackbarMessageContent(
    val snackbarData: o2,
    val index: Int,
) : (p, Int) -> Unit {
    override fun invoke(
        composer: p,
        changed: Int,
    ) {
        // Any index other than 0 takes this branch; case 6 in PersonalButtonContents passes 1.
        if (index != 0) {
            // Content is emitted unless changed masked with 0x3 equals 0x2 while composer.z() is
            // true. For example, changed 0x1 emits whatever z() returns.
            if ((changed and 0x3).compareTo(0x2) != 0 || !composer.z()) {
                val fillModifier = t0.e(androidx.compose.ui.n.b, 1.0f)
                // This passes alignment androidx.compose.ui.b.e, not the b.a used for the title
                // box in PersonalScreenContents.
                val measurePolicy = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.e, false)
                val compoundKeyHash = composer.P
                val localMap = composer.m()
                val materializedModifier = androidx.compose.ui.a.c(composer, fillModifier)
                // Inlined centered Box: emit the layout node and apply its policy, locals and modifier
                val constructor = androidx.compose.ui.node.j.b
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.g0()
                }
                androidx.compose.runtime.d.W(composer, measurePolicy, androidx.compose.ui.node.j.f)
                androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
                val setCompositeKeyHash = androidx.compose.ui.node.j.g
                if (composer.O || composer.I() != compoundKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.d.W(composer, materializedModifier, androidx.compose.ui.node.j.d)
                // The snackbarData given at construction is read again on each call rather than
                // stored in a local field.
                val message = snackbarData.a.a
                // The value read for u3.a must be a t3 or the cast throws; its field k supplies
                // the text style.
                val currentTypography = (composer.k(u3.a) as androidx.compose.material3.t3).k
                q3.b(
                    message,
                    null,
                    androidx.compose.ui.graphics.A.d_3,
                    0L,
                    null,
                    0L,
                    androidx.compose.ui.text.style.i(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    currentTypography,
                    composer,
                    384,
                    0,
                    65018,
                )
                // This closes after the text, so the text is the box's only child.
                composer.p(true)
            } else {
                composer.N()
            }
        } else if ((changed and 0x3).compareTo(0x2) != 0 || !composer.z()) {
            val fillModifier = t0.e(androidx.compose.ui.n.b, 1.0f)
            val measurePolicy = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.e, false)
            val compoundKeyHash = composer.P
            val localMap = composer.m()
            val materializedModifier = androidx.compose.ui.a.c(composer, fillModifier)
            // Inlined centered Box: emit the layout node and apply its policy, locals and modifier
            val constructor = androidx.compose.ui.node.j.b
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.g0()
            }
            androidx.compose.runtime.d.W(composer, measurePolicy, androidx.compose.ui.node.j.f)
            androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
            val setCompositeKeyHash = androidx.compose.ui.node.j.g
            if (composer.O || composer.I() != compoundKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.d.W(composer, materializedModifier, androidx.compose.ui.node.j.d)
            val message = snackbarData.a.a
            val currentTypography = (composer.k(u3.a) as androidx.compose.material3.t3).k
            q3.b(
                message,
                null,
                androidx.compose.ui.graphics.A.d_3,
                0L,
                null,
                0L,
                androidx.compose.ui.text.style.i(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                currentTypography,
                composer,
                384,
                0,
                65018,
            )
            composer.p(true)
        } else {
            composer.N()
        }
    }
}
