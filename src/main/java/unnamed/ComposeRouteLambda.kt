/*
 * Supplies composable content for a topic detail destination and for two lazy list item slots
 * through one Function4 whose caseId picks the branch. payload and the two callbacks mean
 * different things in each branch. The destination branch decodes TopicDetail from the back stack
 * entry, remembers a value from ComposeSupport.storeScopeCanceller and reads LocalNavBarState. It
 * then caches the back reference and four actions in keyed replace groups before one content call.
 * The item branches take an index and use the Compose changed bits to skip when the index is
 * reported unchanged and skipping is allowed. Otherwise they build remembered callbacks for a
 * creator or emit a row for a paged message.
 */
package unnamed

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.serialization.decodeArguments
import compose.MessageItemLambda
import compose.creation.IndexedCallbackLambda
import compose.utils.PagedItems
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KFunction0
import repositories.CreatorRecommend
import repositories.SystemMessage
import repositories.TopicRepository

/**
 * payload is a NavController in case 0, a List of CreatorRecommend in case 1 and a PagedItems
 * otherwise. firstCallback is a TopicRepository in case 0 and a Function1 elsewhere.
 * secondCallback is androidx.compose.animation.w0 in case 0 and a Function1 elsewhere. A wrong
 * type throws ClassCastException when its branch casts it.
 */
class ComposeRouteLambda(
    val payload: Any?,
    val firstCallback: Any?,
    val secondCallback: Any?,
    val caseId: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Every branch reads fourth as the caller's Compose changed bits. second is a
     * NavBackStackEntry in case 0 and an Int index in the item branches, and first is the matching
     * scope type.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        when (caseId) {
            0 -> {
                val animatedVisibilityScope = first as AnimatedContentScope
                val navBackStackEntry = second as NavBackStackEntry
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                // A missing argument Bundle is replaced with an empty one. The whole TopicDetail
                // route is then decoded using the destination's NavTypes, and only its id is used
                // below.
                val arguments = navBackStackEntry.arguments ?: Bundle()
                val destination = navBackStackEntry.destination
                val route = TopicDetail.serializer().decodeArguments(
                    arguments,
                    destination.arguments.mapValues { it.value.type }
                )
                // This remember sits outside any replace group and checks no key. The value from
                // ComposeSupport.storeScopeCanceller is therefore created once, on first
                // composition, and reused after that whatever the other inputs do.
                var scopeCanceller = composer.rememberedValue()
                if (scopeCanceller === Composer.Empty) {
                    scopeCanceller = ComposeSupport.storeScopeCanceller(
                        androidx.compose.runtime.d.A(EmptyCoroutineContext, composer),
                        composer
                    )
                }
                val coroutineScope = (scopeCanceller as androidx.compose.runtime.y).a
                // consume reads the current LocalNavBarState value, so this content recomposes
                // when the provided value changes.
                val hostState = composer.consume(LocalNavBarState)
                val routeId = route.id
                composer.startReplaceGroup(-1320358342)
                val navController = payload as NavController
                val popBackStackChanged = composer.changedInstance(navController)
                var popBackStack = composer.rememberedValue()
                if (popBackStackChanged || popBackStack === Composer.Empty) {
                    val reference: KFunction0<Boolean> = navController::popBackStack
                    composer.updateRememberedValue(reference)
                    popBackStack = reference
                }
                composer.endReplaceGroup()
                val onBack = kotlin.reflect.F.l(popBackStack as KFunction0<Boolean>, composer)
                composer.startReplaceGroup(-1320349283)
                val primaryChanged = composer.changedInstance(navController)
                var primaryNavAction = composer.rememberedValue()
                if (primaryChanged || primaryNavAction === Composer.Empty) {
                    // Built with 6 on first composition or when a different controller instance
                    // arrives, and reused otherwise.
                    primaryNavAction = NavigationActions(navController as androidx.navigation.A, 6)
                    composer.updateRememberedValue(primaryNavAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1320346693)
                // The eager or, unlike ||, runs both changed calls on every composition, so these
                // checks always use the same number of slots. The action is rebuilt when the scope
                // is a different instance or hostState no longer equals the stored value.
                val hostStateChanged = composer.changedInstance(coroutineScope) or composer.changed(hostState)
                var hostStateAction = composer.rememberedValue()
                if (hostStateChanged || hostStateAction === Composer.Empty) {
                    hostStateAction = SwitchedFunction0(2, coroutineScope, hostState)
                    composer.updateRememberedValue(hostStateAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1320337242)
                val secondaryChanged = composer.changedInstance(navController)
                var secondaryNavAction = composer.rememberedValue()
                if (secondaryChanged || secondaryNavAction === Composer.Empty) {
                    // NavigationClickAction with 6, keyed on controller identity like the others.
                    secondaryNavAction = NavigationClickAction(navController as androidx.navigation.A, 6)
                    composer.updateRememberedValue(secondaryNavAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1320329465)
                val tertiaryChanged = composer.changedInstance(navController)
                var tertiaryNavAction = composer.rememberedValue()
                if (tertiaryChanged || tertiaryNavAction === Composer.Empty) {
                    tertiaryNavAction = NavigationActions(navController as androidx.navigation.A, 7)
                    composer.updateRememberedValue(tertiaryNavAction)
                }
                composer.endReplaceGroup()
                // (changed shl 12) and 0xe000 moves the caller's bits for the first parameter into
                // the bit range of the fifth argument, where animatedVisibilityScope is passed.
                // For example, changed = 6 gives 6 shl 12 = 0x6000, which survives the 0xe000
                // mask, while all other bits are dropped.
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q.h(
                    routeId,
                    onBack,
                    firstCallback as TopicRepository,
                    secondCallback as androidx.compose.animation.w0,
                    animatedVisibilityScope,
                    primaryNavAction as Function1<*, *>,
                    hostStateAction as Function0<*>,
                    secondaryNavAction as Function0<*>,
                    tertiaryNavAction as Function1<*, *>,
                    null,
                    null,
                    composer,
                    (changed shl 12) and 0xe000
                )
            }

            1 -> {
                val itemScope = first as LazyStaggeredGridItemScope
                val index = (second as Number).toInt()
                val composer = third as Composer
                var changed = (fourth as Number).toInt()
                // Record whether the index differs from the previous composition
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                // Masking with 0x91 keeps bits 0, 4 and 7, and the result is 144 only when bit 0
                // is clear and bits 4 and 7 are set. Example: changed = 128 with an unchanged
                // index becomes 144 and skips if the composer is skipping. changed = 0 becomes 16
                // and always recomposes.
                if ((changed and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val creators = payload as List<*>
                    // Indexing throws IndexOutOfBoundsException for an index outside the list, and
                    // the cast throws if the element is not a CreatorRecommend.
                    val creator = creators[index] as CreatorRecommend
                    composer.startReplaceGroup(-1881010732)
                    var statelessAction = composer.rememberedValue()
                    // No key is checked, so DefaultLambda(2) is built once and the same object is
                    // passed on every recomposition.
                    if (statelessAction === Composer.Empty) {
                        statelessAction = DefaultLambda(2)
                        composer.updateRememberedValue(statelessAction)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1881009392)
                    val callback = firstCallback as Function1<Any?, Any?>
                    // changed compares by equality, not identity, so an equal but new callback
                    // keeps the cached CallbackLambda.
                    val callbackChanged = composer.changed(callback)
                    var callbackAction = composer.rememberedValue()
                    if (callbackChanged || callbackAction === Composer.Empty) {
                        callbackAction = CallbackLambda(callback, 9)
                        composer.updateRememberedValue(callbackAction)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1881006220)
                    val indexCallback = secondCallback as Function1<Any?, Any?>
                    // True when the index bits read 32 or the callback differs. The eager or runs
                    // composer.changed(indexCallback) every time, so slot use stays fixed.
                    // Example: if the index goes from 4 to 5, composer.changed(index) returns
                    // true, the bits become 32, and a new IndexedCallbackLambda bound to 5
                    // replaces the cached one.
                    val indexChanged = ((changed and 0x70) == 32) or composer.changed(indexCallback)
                    var indexAction = composer.rememberedValue()
                    if (indexChanged || indexAction === Composer.Empty) {
                        indexAction = IndexedCallbackLambda(index, 1, indexCallback)
                        composer.updateRememberedValue(indexAction)
                    }
                    composer.endReplaceGroup()
                    // The item scope is not forwarded; the call gets the creator and the three
                    // remembered actions.
                    com.meituan.passport.interceptor.c.G(
                        creator,
                        statelessAction as Function0<*>,
                        callbackAction as CallbackLambda,
                        indexAction as Function0<*>,
                        composer,
                        48
                    )
                }
            }

            else -> {
                val itemScope = first as LazyItemScope
                val index = (second as Number).toInt()
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                // Record whether the index differs from the previous composition
                val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
                // Same skip rule as the staggered grid branch, computed into a separate dirty
                // value instead of reassigning changed.
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null item from the paged list, such as one not yet loaded, draws nothing
                    // for that slot.
                    // The pages hold each message as its SystemMessageItem (as PagingEffect reads them).
                    val message = ((payload as PagedItems).get(index) as repositories.SystemMessageItem?)?.message
                    if (message != null) {
                        // Each composition builds a new MessageItemLambda holding the message and
                        // both callbacks. It passes through androidx.compose.runtime.internal.f.b
                        // with the constant 1294494831 and the composer.
                        kotlin.collections.F.b(
                            androidx.compose.runtime.internal.f.b(
                                1294494831,
                                MessageItemLambda(
                                    message,
                                    firstCallback as Function1<Any?, Any?>,
                                    secondCallback as Function1<Any?, Any?>,
                                    4
                                ),
                                composer
                            ),
                            composer,
                            6
                        )
                    }
                }
            }
        }
    }
}
