/*
 * Composes one of two publish-screen pieces, chosen by kind. Kind 0 reads data as a list of
 * TopicTagData and emits one tag item per entry through d.b, all with the same selected flag and
 * onClick. Any other kind reads scope as a box scope u and data as a PostOwner. It builds a column
 * node whose bottom padding shrinks as the bottom window inset grows, placing the t.c item (with
 * onClick) for Mine or the t.f item (without it) for other owners. It then adds a separate d.c
 * element, sized and offset within the same box.
 */
package compose.gallery.publish

import androidx.compose.foundation.layout.W
import androidx.compose.foundation.layout.t0
import androidx.compose.foundation.layout.u
import androidx.compose.foundation.layout.y
import androidx.compose.runtime.d
import androidx.compose.runtime.p
import androidx.compose.ui.graphics.K
import androidx.compose.ui.platform.m0
import com.xiaomi.mipush.sdk.t
import repositories.TopicTagData
import unnamed.ComposeHelpers
import unnamed.PostOwner

class PublishLayoutLambda(
    private val data: Any?,
    private val selected: Boolean,
    private val onClick: (Any?) -> Unit,
    private val kind: Int
) : (Any?, p, Int) -> Unit {

    override fun invoke(scope: Any?, composer: p, changed: Int) {
      when(kind){
          0->{
              if (changed and 0x11 != 16 || !composer.z()) {
                  // The unchecked cast means data that is not a list of TopicTagData fails here.
                  for (tag in data as List<TopicTagData>) {
                      com.sankuai.meituan.location.collector.utils.d.b(tag, selected, onClick, composer, 0)
                  }
              } else
                  composer.N()

          }
          else->{
              val boxScope = scope as u
              var dirty = changed
              // When bit 6 carries no change information, the composer is asked about boxScope: 4
              // is added when f(boxScope) is true, 2 otherwise.
              if (changed and 6 == 0) {
                  dirty = changed or (if (composer.f(boxScope)) 4 else 2)
              }
              if (dirty and 0x13 != 18 || !composer.z()) {
                  val minBottom = 4f
                  // The padding is baseBottom minus the inset in these units, floored at
                  // minBottom. An inset of 20 gives 28 - 20 = 8. Any inset of 24 or more gives 4.
                  val baseBottom = 28f
                  // Each T call here is balanced by a later p call. This one and the next are
                  // closed by the two p(false) calls after the conversion, and each owner branch
                  // closes its own T.
                  composer.T(960174611)
                  val insets = W.e(composer)
                  val localDensity = m0.f
                  composer.k(localDensity)
                  val insetBottom = insets.g.e().d
                  composer.T(-1007841923)
                  // The raw inset from W.e is converted through the density's Q, so the
                  // subtraction below works in the same units as baseBottom.
                  val insetBottomDp = (composer.k(localDensity) as androidx.compose.ui.unit.b).Q(insetBottom)
                  composer.p(false)
                  composer.p(false)
                  // keep at least the minimum gap above the bottom inset
                  val bottom = Math.max(minBottom, baseBottom - insetBottomDp)
                  val modifier = androidx.compose.ui.n.b
                  val columnModifier = boxScope.a(
                      androidx.compose.foundation.layout.b.w(modifier, 0f, 0f, 0f, bottom, 7),
                      androidx.compose.ui.b.h
                  )
                  val measurePolicy = y.a(
                      androidx.compose.foundation.layout.k.g(minBottom),
                      androidx.compose.ui.b.n,
                      composer,
                      54
                  )
                  val compoundKeyHash = composer.P
                  val localMap = composer.m()
                  val materialized = androidx.compose.ui.a.c(composer, columnModifier)
                  val constructor = androidx.compose.ui.node.j.b
                  // X is matched by the p(true) that follows the owner branch, so the emitted
                  // children stay inside this node.
                  composer.X()
                  // When O is true the node is created from constructor through l. Otherwise g0 is
                  // called instead.
                  if (composer.O) {
                      composer.l(constructor)
                  } else {
                      composer.g0()
                  }
                  d.W(composer, measurePolicy, androidx.compose.ui.node.j.f)
                  d.W(composer, localMap, androidx.compose.ui.node.j.e)
                  val setCompositeKeyHash = androidx.compose.ui.node.j.g
                  // The key hash is written only when O is true or I() differs from the hash read
                  // before the node started.
                  if (composer.O || composer.I() != compoundKeyHash) {
                      ComposeHelpers.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                  }
                  d.W(composer, materialized, androidx.compose.ui.node.j.d)
                  // One of two fixed ARGB colors, picked by selected, is passed to both owner
                  // items.
                  val tint = K.e(if (selected) 4285595645L else 4292993505L)
                  val owner = data as PostOwner
                  // Only the Mine owner gets onClick and the selected flag. Other owners get just
                  // the tint.
                  if (owner == PostOwner.Mine) {
                      composer.T(-515843621)
                      t.c(owner, tint, selected, onClick, null, composer, 0)
                      composer.p(false)
                  } else {
                      composer.T(-515732362)
                      t.f(owner, tint, composer, 0)
                      composer.p(false)
                  }
                  composer.p(true)
                  // This element is emitted after the column closes, so it sits as a sibling
                  // inside the box, aligned by b.c and given fixed padding and size.
                  com.sankuai.meituan.skyeye.library.core.d.c(
                      t0.l(
                          androidx.compose.foundation.layout.b.p(boxScope.a(modifier, androidx.compose.ui.b.c), 6f, 25f),
                          13f
                      ),
                      data as PostOwner,
                      null,
                      composer,
                      0
                  )
              } else
                  composer.N()
          }
      }
    }
}
