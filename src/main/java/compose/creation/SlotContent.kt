/*
 * Supplies one three-argument composable body chosen by kind, and state holds a different type in
 * each branch. Kind 0 draws the icon_tab_indicator_mc drawable with a modifier built from the
 * pager's current page. Kind 1 lays out a SystemMessage as a padded column of title, event time
 * and body text. Any other kind passes state as a Function0 to a single composable. Kind 1 and the
 * other kinds skip their work when the changed flags and composer.z() allow it.
 */
package compose.creation

import androidx.compose.foundation.layout.t0
import androidx.compose.material3.TabIndicatorModifier
import androidx.compose.material3.Z2
import androidx.compose.material3.o0
import alvevex.composeapp.generated.resources.DrawableResources
import repositories.SystemMessage
import unnamed.ComposeHelpers as ComposerHelpers

class SlotContent(@JvmField val kind: Int, @JvmField val state: Any?) :
    Function3<Any?, Any?, Any?, Any> {

  override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
    when (kind) {
      0 -> {
        val tabRowScope = receiver as Z2
        val composer = composerArg as androidx.compose.runtime.p
        val icon =
            org.jetbrains.compose.resources.o.d(
                DrawableResources.icon_tab_indicator_mc.value as org.jetbrains.compose.resources.f,
                composer,
            )
        val tint = (composer.k(androidx.compose.material3.z.a) as androidx.compose.material3.x).a
        val modifier = androidx.compose.ui.n.b
        // bottomPadding 15f is passed twice: as the last of four values to b.w and as the second
        // value to b.q, with 27f and 13f applied between those two calls.
        val bottomPadding = 15f
        val indicatorModifier =
            androidx.compose.foundation.layout.b.q(
                t0.m(
                    androidx.compose.foundation.layout.b.w(
                        modifier,
                        0f,
                        0f,
                        0f,
                        bottomPadding,
                        7,
                    ),
                    27f,
                    13f,
                ),
                0f,
                bottomPadding,
                1,
            )
        // state must be the pager state here, and its value from i() is combined with
        // tabRowScope.a in the indicator modifier on each call.
        val currentPage = (state as androidx.compose.foundation.pager.d).i()
        o0.b(
            icon,
            null,
            indicatorModifier.h(TabIndicatorModifier(tabRowScope.a, currentPage)),
            tint,
            composer,
            48,
            0,
        )
        return Unit
      }

      1 -> {
        val composer = composerArg as androidx.compose.runtime.p
        val changed = (changedArg as Number).toInt()

        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.z()) {
          composer.N()
        } else {
          val modifier = androidx.compose.ui.n.b
          val columnModifier =
              androidx.compose.foundation.p.p(
                  androidx.compose.foundation.layout.b.s(modifier, 12f),
                  androidx.compose.foundation.p.m(composer),
              )
          val measurePolicy =
              androidx.compose.foundation.layout.y.a(
                  androidx.compose.foundation.layout.k.c,
                  androidx.compose.ui.b.m,
                  composer,
                  0,
              )
          // The key hash and local map are read before X() is called and applied after the node
          // branch. l(constructor) runs when composer.O is true, and g0() runs otherwise.
          val keyHash = composer.P
          val localMap = composer.m()
          val materialized = androidx.compose.ui.a.c(composer, columnModifier)
          val constructor = androidx.compose.ui.node.j.b
          composer.X()
          if (composer.O) {
            composer.l(constructor)
          } else {
            composer.g0()
          }
          androidx.compose.runtime.d.W(composer, measurePolicy, androidx.compose.ui.node.j.f)
          androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
          val setKeyHash = androidx.compose.ui.node.j.g
          // The key hash is written only when composer.O is true or the cached value differs from
          // keyHash.
          if (composer.O || composer.I() != keyHash) {
            ComposerHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          androidx.compose.runtime.d.W(composer, materialized, androidx.compose.ui.node.j.d)
          // state must be a SystemMessage. Its title, eventTime and bigText are emitted in that
          // order, each pair separated by a b.e call with the 8f spacing, and p(true) closes what
          // X() opened.
          val msg = state as SystemMessage
          kotlin.collections.F.c(msg.title, composer, 0)
          val spacing = 8f
          androidx.compose.foundation.layout.b.e(composer, t0.f(modifier, spacing))
          kotlin.collections.F.a(null, msg.eventTime, 1, 0, null, composer, 384, 25)
          androidx.compose.foundation.layout.b.e(composer, t0.f(modifier, spacing))
          kotlin.collections.F.a(null, msg.bigText, 0, 0, null, composer, 0, 29)
          composer.p(true)
        }
        return Unit
      }

      else -> {
        val composer = composerArg as androidx.compose.runtime.p
        val changed = (changedArg as Number).toInt()

        // This uses the same skip test as kind 1: bit 0x10 must be set and 0x01 clear (changed 16,
        // for example), and then composer.z() decides.
        if ((changed and 0x11) == 16 && composer.z()) {
          composer.N()
        } else {
          io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N.d(
              state as Function0<*>,
              composer,
              0,
          )
        }
        return Unit
      }
    }
  }
}
