/*
 * Composes the scaffold body. It wraps a StatisticsReporter in a stored callback and builds and
 * stores a NavGraphContent from every constructor callback plus the incoming padding. It then
 * hands that content and the home route to F.c together with navController, and afterwards emits a
 * full-size layout node that holds the snackbar host. The padding received on each call feeds both
 * the graph content and the snackbar modifier, so the graph is rebuilt whenever the padding is
 * flagged as changed.
 */
package unnamed

import androidx.compose.material3.r2
import repositories.TopicRepository
import utils.StatisticsReporter

class ScaffoldContent(
  @JvmField val navController: androidx.navigation.A,
  @JvmField val navigationLayout: String,
  @JvmField val topBar: (Any?) -> Any?,
  @JvmField val transitionScope: androidx.compose.animation.w0,
  @JvmField val visibilityScope: androidx.compose.animation.o,
  @JvmField val pagerState: androidx.compose.foundation.pager.d,
  @JvmField val onGalleryEvent: (Any?) -> Any?,
  @JvmField val onSharedEvent: (Any?) -> Any?,
  @JvmField val onNavigate: (Any?) -> Any?,
  @JvmField val onItemAction: (Any?) -> Any?,
  @JvmField val topicRepository: TopicRepository,
  @JvmField val onPostAction: () -> Any?,
  @JvmField val onContentEvent: (Any?) -> Any?,
  @JvmField val onCreateAction: () -> Any?,
  @JvmField val onCreateEvent: (Any?) -> Any?,
  @JvmField val onCreateFinish: () -> Any?,
  @JvmField val snackbarHostState: r2
) : Function3<androidx.compose.foundation.layout.j0, androidx.compose.runtime.p, Int, Unit> {

  override fun invoke(
    navigationSuitePadding: androidx.compose.foundation.layout.j0,
    composer: androidx.compose.runtime.p,
    changed: Int
  ) {
    var dirty = changed
    // When bits 1 and 2 of changed carry nothing for the padding, composer.f decides: 4 marks the
    // padding as changed and 2 as unchanged.
    if ((dirty and 6) == 0) {
      dirty = dirty or (if (composer.f(navigationSuitePadding)) 4 else 2)
    }
    // The body is skipped only when bits 1 and 4 are set, bit 0 is clear and composer.z() is true.
    // For example, changed 16 with an unchanged padding gives dirty 18, and 18 and 0x13 is 18, so
    // the body may skip. Changed 0 gives dirty 2 or 4, which never matches, so the body always
    // runs.
    if ((dirty and 0x13) == 18 && composer.z()) {
      composer.N()
    } else {
      val statisticsReporter: StatisticsReporter = android.support.v4.media.session.f.D(composer, 0, 1)
      composer.T(570068089)
      val reporterChanged = composer.h(statisticsReporter)
      var reporterCallback = composer.I()
      val empty = androidx.compose.runtime.l.a
      if (reporterChanged || reporterCallback === empty) {
        reporterCallback = SwitchFunction1(0, statisticsReporter)
        composer.d0(reporterCallback)
      }
      val onReport = reporterCallback as (Any?) -> Any?
      composer.p(false)
      val homeRoute = AppDestination.Home.route
      composer.T(570081397)
      // The check (dirty and 0xe) == 4 is true only when the padding was flagged as changed, as
      // with dirty 4. Any true check here, or an empty slot, rebuilds the graph content.
      val graphChanged = ((dirty and 0xe) == 4) or composer.f(navigationLayout) or composer.f(onReport) or
        composer.f(topBar) or composer.f(transitionScope) or composer.h(visibilityScope) or
        composer.f(pagerState) or composer.f(onGalleryEvent) or composer.f(onSharedEvent) or
        composer.f(onNavigate) or composer.f(onItemAction) or composer.h(topicRepository) or
        composer.f(onPostAction) or composer.f(onContentEvent) or composer.f(onCreateAction) or
        composer.f(onCreateEvent) or composer.f(onCreateFinish)
      var graphContent = composer.I()
      if (graphChanged || graphContent === empty) {
        val content = NavGraphContent(
          navigationLayout, navigationSuitePadding, onReport, topBar, transitionScope, visibilityScope,
          pagerState, onGalleryEvent, onSharedEvent, onNavigate, onItemAction, topicRepository,
          onPostAction, onContentEvent, onCreateAction, onCreateEvent, onCreateFinish
        )
        composer.d0(content)
        graphContent = content
      }
      val buildGraph = graphContent as (Any?) -> Any?
      composer.p(false)
      kotlin.reflect.F.c(navController, homeRoute, null, null, null, null, null, null, buildGraph, composer, 48)

      // Full-size box that hosts the snackbar above the navigation suite padding
      val modifier = androidx.compose.ui.n.b
      val fillModifier = androidx.compose.foundation.layout.t0.d(modifier, 1.0f)
      val measurePolicy = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.h, false)
      val compositeKeyHash = composer.P
      val localMap = composer.m()
      val materializedModifier = androidx.compose.ui.a.c(composer, fillModifier)
      val nodeFactory = androidx.compose.ui.node.j.b
      composer.X()
      // When composer.O is true the node factory goes to composer.l; otherwise composer.g0() runs.
      // The W calls that follow then pass the measure policy, locals and modifier with the setters
      // j.f, j.e and j.d.
      if (composer.O) {
        composer.l(nodeFactory)
      } else {
        composer.g0()
      }
      androidx.compose.runtime.d.W(composer, measurePolicy, androidx.compose.ui.node.j.f)
      androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
      val setCompositeKeyHash = androidx.compose.ui.node.j.g
      // The key hash is applied when composer.O is true or the stored slot differs from the
      // current hash, so an equal hash is not written again.
      if (composer.O || composer.I() != compositeKeyHash) {
        ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
      }
      androidx.compose.runtime.d.W(composer, materializedModifier, androidx.compose.ui.node.j.d)
      val hostModifier = androidx.compose.foundation.layout.b.r(
        androidx.compose.ui.a.a(modifier, androidx.compose.foundation.layout.U(3, 4)),
        navigationSuitePadding
      )
      androidx.compose.material3.y0.h(snackbarHostState, hostModifier, null, composer, 0, 4)
      // This pairs with composer.X() above, and the snackbar host call must stay between the two
      // to remain inside this node.
      composer.p(true)
    }
  }
}
