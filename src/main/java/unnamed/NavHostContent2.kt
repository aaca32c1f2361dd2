/*
 * Composes the screen for one navigation destination, chosen by its enum ordinal, and wires the
 * constructor's callbacks into that screen. Each branch repeats one pattern: read a slot with
 * composer.I(), and only when composer.f reports true or the slot holds the empty marker, build a
 * new adapter and pass it to composer.d0, so later passes reuse the same instance. Every
 * composer.T or U call is matched by a composer.p(false) before the branch ends, and adding or
 * removing a call on only one side breaks that pairing. Ordinals 1 and 3 also resolve DeviceInfo
 * through Koin before building their actions.
 */
package unnamed

import compose.gallery.GalleryScreen
import repositories.TopicRepository

class DestinationContent(
  @JvmField val destination: AppDestination,
  @JvmField val padding: androidx.compose.foundation.layout.j0,
  @JvmField val topBar: (Any?) -> Any?,
  @JvmField val backAction: (Any?) -> Any?,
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
  @JvmField val onCreateFinish: () -> Any?
) : Function4<androidx.compose.animation.o, androidx.navigation.k, androidx.compose.runtime.p, Int, Unit> {

  override fun invoke(
    scope: androidx.compose.animation.o,
    backStackEntry: androidx.navigation.k,
    composer: androidx.compose.runtime.p,
    changed: Int
  ) {
    // Every branch compares composer.I() against this marker by identity to decide whether a new
    // adapter must be built.
    val empty = androidx.compose.runtime.l.a
    // The destination's position in its enum selects the screen
    when (destination.ordinal) {
      0 -> {
        composer.T(-1585406407)
        composer.T(-882418689)
        val backChanged = composer.f(backAction)
        var backAdapter = composer.I()
        if (backChanged || backAdapter === empty) {
          // The adapter is keyed only on backAction, so a new lambda instance from the caller
          // produces a new CallbackAdapter; the second argument 2 follows the same scheme as 3, 4
          // and 5 in the branches below.
          backAdapter = CallbackAdapter(backAction, 2)
          composer.d0(backAdapter)
        }
        val onBack = backAdapter as (Any?) -> Any?
        composer.p(false)
        com.meituan.android.common.locate.repo.request.a.c(null, padding, topBar, onBack, composer, 0)
        composer.p(false)
      }
      1 -> {
        composer.T(-1584914747)
        val navigator = android.support.v4.media.session.f.q(composer)
        composer.U(-1168520582)
        val koinScope = org.koin.compose.a.a(composer)
        composer.U(855681850)
        val scopeChanged = composer.f(null) or composer.f(koinScope)
        val cached = composer.I()
        // DeviceInfo comes from the Koin scope when either composer.f check is true or the slot is
        // empty; otherwise the stored value is used.
        val resolved = if (scopeChanged || cached === empty) {
          ComposeHelpers.resolveFromKoin(kotlin.jvm.internal.y.a, DeviceInfo::class.java, koinScope, null, composer)
        } else {
          cached
        }
        composer.p(false)
        composer.p(false)
        val platform = (resolved as DeviceInfo).platform
        composer.T(-882385704)
        val navigateChanged = composer.f(onNavigate)
        var navigateAdapter = composer.I()
        if (navigateChanged || navigateAdapter === empty) {
          navigateAdapter = CallbackAdapter(onNavigate, 3)
          composer.d0(navigateAdapter)
        }
        val onNavigateAdapter = navigateAdapter as (Any?) -> Any?
        composer.p(false)
        composer.T(-882380392)
        // The discuss action depends on both navigator and platform, so a change to either one
        // rebuilds it, while the item action below is keyed only on onItemAction.
        val discussChanged = composer.f(navigator) or composer.f(platform)
        var discussAction = composer.I()
        if (discussChanged || discussAction === empty) {
          discussAction = DiscussUrlAction(0, platform, navigator)
          composer.d0(discussAction)
        }
        val onDiscuss = discussAction as () -> Any?
        composer.p(false)
        composer.T(-882373938)
        val itemActionChanged = composer.f(onItemAction)
        var itemActionWrapper = composer.I()
        if (itemActionChanged || itemActionWrapper === empty) {
          itemActionWrapper = MultiCaseBiFunction(1, onItemAction)
          composer.d0(itemActionWrapper)
        }
        val onLoadMore = itemActionWrapper as (Any?, Any?) -> Any?
        composer.p(false)
        // The callbacks are held as (Any?) -> Any? and cast back to the typed signatures
        // GalleryScreen takes; a callback whose real parameter type differs fails only when it is
        // invoked.
        @Suppress("UNCHECKED_CAST")
        GalleryScreen(
          padding, transitionScope, visibilityScope, pagerState, onGalleryEvent as (compose.gallery.GalleryTab) -> Unit, onSharedEvent as (String) -> Unit,
          onNavigateAdapter as (String) -> Unit, onDiscuss as () -> Unit, onLoadMore as (String, Int) -> Unit, topBar as (String) -> Unit,
          topicRepository
        )
        composer.p(false)
      }
      2 -> {
        composer.T(-1583539959)
        composer.T(-882358065)
        val navigateChanged = composer.f(onNavigate)
        var navigateAdapter = composer.I()
        if (navigateChanged || navigateAdapter === empty) {
          navigateAdapter = CallbackAdapter(onNavigate, 4)
          composer.d0(navigateAdapter)
        }
        val onNavigateAdapter = navigateAdapter as (Any?) -> Any?
        composer.p(false)
        com.sankuai.meituan.location.collector.utils.j.e(null, null, padding, onPostAction, onNavigateAdapter, onContentEvent, composer, 0)
        composer.p(false)
      }
      3 -> {
        composer.T(-1582952943)
        val navigator = android.support.v4.media.session.f.q(composer)
        composer.U(-1168520582)
        val koinScope = org.koin.compose.a.a(composer)
        composer.U(855681850)
        val scopeChanged = composer.f(null) or composer.f(koinScope)
        val cached = composer.I()
        val resolved = if (scopeChanged || cached === empty) {
          ComposeHelpers.resolveFromKoin(kotlin.jvm.internal.y.a, DeviceInfo::class.java, koinScope, null, composer)
        } else {
          cached
        }
        composer.p(false)
        composer.p(false)
        val deviceInfo = resolved as DeviceInfo
        composer.T(-882327656)
        val navigateChanged = composer.f(onNavigate)
        var navigateAdapter = composer.I()
        if (navigateChanged || navigateAdapter === empty) {
          navigateAdapter = CallbackAdapter(onNavigate, 5)
          composer.d0(navigateAdapter)
        }
        val onNavigateAdapter = navigateAdapter as (Any?) -> Any?
        composer.p(false)
        composer.T(-882322332)
        // Unlike branch 1, this check runs composer.h on the whole DeviceInfo rather than
        // composer.f on its platform, yet only deviceInfo.platform reaches DiscussUrlAction,
        // together with 3.
        val navigateActionChanged = composer.f(navigator) or composer.h(deviceInfo)
        var navigateAction = composer.I()
        if (navigateActionChanged || navigateAction === empty) {
          navigateAction = DiscussUrlAction(3, deviceInfo.platform, navigator)
          composer.d0(navigateAction)
        }
        val onNavigateAction = navigateAction as () -> Any?
        composer.p(false)
        composer.T(-882317961)
        // Both NavigationAction wrappers are keyed only on onCreateEvent and differ only in the
        // second argument, 0 or 1, so both are rebuilt together when onCreateEvent changes.
        val firstEventChanged = composer.f(onCreateEvent)
        var firstEvent = composer.I()
        if (firstEventChanged || firstEvent === empty) {
          firstEvent = NavigationAction(onCreateEvent, 0)
          composer.d0(firstEvent)
        }
        val onFirstEvent = firstEvent as () -> Any?
        composer.p(false)
        composer.T(-882314886)
        val secondEventChanged = composer.f(onCreateEvent)
        var secondEvent = composer.I()
        if (secondEventChanged || secondEvent === empty) {
          secondEvent = NavigationAction(onCreateEvent, 1)
          composer.d0(secondEvent)
        }
        val onSecondEvent = secondEvent as () -> Any?
        composer.p(false)
        org.koin.core.instance.c.d(
          padding, transitionScope, visibilityScope, null, onCreateAction, onContentEvent, onSharedEvent,
          onNavigateAdapter, onNavigateAction, onFirstEvent, onSecondEvent, onCreateFinish, composer, 0
        )
        composer.p(false)
      }
      else -> {
        // Any ordinal beyond 3 closes its group and then throws androidx.fragment.app.E(0), so a
        // new AppDestination entry needs a matching branch here.
        composer.T(-882424221)
        composer.p(false)
        throw androidx.fragment.app.E(0)
      }
    }
  }
}
