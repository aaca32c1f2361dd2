/*
 * Supplies the composable content for several navigation destinations through one Function4
 * object, and caseId picks the branch that runs on each call. Every branch casts its arguments to
 * an animated content scope, a back stack entry and a Composer. It then remembers a bound
 * reference to navController's popBackStack in its own replace group and passes
 * kotlin.reflect.F.l's result for that reference into the branch's content call. Two branches
 * first decode a typed route from the entry's arguments: the web view branch takes a url and the
 * fallback branch takes an id. One branch also remembers three click actions built from
 * navController before the back reference.
 */
package unnamed

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.serialization.decodeArguments
import kotlin.reflect.KFunction0

/**
 * An instance is fixed to one branch by caseId, so each destination needs its own instance. Any
 * caseId outside 0 to 5 runs the system message detail branch instead of failing.
 */
class ComposeNavLambda(
    val navController: NavController,
    val caseId: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Only the first three arguments are read and fourth is never used. Each cast throws
     * ClassCastException if the caller passes other types, so the order must be scope, back stack
     * entry, composer.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        when (caseId) {
            0 -> {
                val animatedVisibilityScope = first as AnimatedContentScope
                val navBackStackEntry = second as NavBackStackEntry
                val composer = third as Composer
                // An entry with no arguments falls back to an empty Bundle, so the decoder always
                // receives a Bundle.
                val arguments = navBackStackEntry.arguments ?: Bundle()
                val destination = navBackStackEntry.destination
                // Decodes the whole WebViewRoute from the Bundle. The decoder gets each
                // destination argument's NavType keyed by argument name, so it reads every field
                // with the type it was stored as. Only url is kept.
                val url = WebViewRoute.serializer().decodeArguments(
                    arguments,
                    destination.arguments.mapValues { it.value.type }
                ).url
                // The replace group with its own constant key gives the cached reference a stable
                // slot at this call site. Adding or removing remember calls inside it changes the
                // slot layout.
                composer.startReplaceGroup(-1320316294)
                // changedInstance compares by identity, so the cache is rebuilt only when a
                // different NavController object arrives, not when the controller's state changes.
                val changed = composer.changedInstance(navController)
                var popBackStack = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet, which happens on first composition.
                // In that case, or when the controller is new, a fresh bound reference is created
                // and stored. Otherwise the stored one is reused, so the same object reaches the
                // content call on every recomposition.
                if (changed || popBackStack === Composer.Empty) {
                    val reference: KFunction0<Boolean> = navController::popBackStack
                    popBackStack = reference
                    composer.updateRememberedValue(popBackStack)
                }
                composer.endReplaceGroup()
                // Passes the decoded url, then the wrapped cached back reference and the composer,
                // with 0 as the last argument.
                coil3.network.g.d(url, kotlin.reflect.F.l(popBackStack as KFunction0<Boolean>, composer), composer, 0)
            }

            1 -> {
                val animatedVisibilityScope = first as AnimatedContentScope
                val navBackStackEntry = second as NavBackStackEntry
                val composer = third as Composer
                // Same remember pattern as the web view branch under its own group key. Nothing is
                // decoded here, since the entry's arguments are not read.
                composer.startReplaceGroup(-1320265606)
                val changed = composer.changedInstance(navController)
                var popBackStack = composer.rememberedValue()
                if (changed || popBackStack === Composer.Empty) {
                    val reference: KFunction0<Boolean> = navController::popBackStack
                    composer.updateRememberedValue(reference)
                    popBackStack = reference
                }
                composer.endReplaceGroup()
                // In this call the wrapped back reference comes first, followed by null.
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e(
                    kotlin.reflect.F.l(popBackStack as KFunction0<Boolean>, composer),
                    null,
                    composer,
                    0
                )
            }

            2 -> {
                val animatedVisibilityScope = first as AnimatedContentScope
                val navBackStackEntry = second as NavBackStackEntry
                val composer = third as Composer
                // Same cached back reference pattern, with its own group key.
                composer.startReplaceGroup(-1320482470)
                val changed = composer.changedInstance(navController)
                var popBackStack = composer.rememberedValue()
                if (changed || popBackStack === Composer.Empty) {
                    val reference: KFunction0<Boolean> = navController::popBackStack
                    composer.updateRememberedValue(reference)
                    popBackStack = reference
                }
                composer.endReplaceGroup()
                // The content call gets null ahead of the wrapped back reference.
                kotlin.coroutines.f.a(null, kotlin.reflect.F.l(popBackStack as KFunction0<Boolean>, composer), composer, 0)
            }

            3 -> {
                val animatedVisibilityScope = first as AnimatedContentScope
                val navBackStackEntry = second as NavBackStackEntry
                val composer = third as Composer
                // Same cached back reference pattern, with its own group key.
                composer.startReplaceGroup(-1320422950)
                val changed = composer.changedInstance(navController)
                var popBackStack = composer.rememberedValue()
                if (changed || popBackStack === Composer.Empty) {
                    val reference: KFunction0<Boolean> = navController::popBackStack
                    composer.updateRememberedValue(reference)
                    popBackStack = reference
                }
                composer.endReplaceGroup()
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P.a(
                    null,
                    kotlin.reflect.F.l(popBackStack as KFunction0<Boolean>, composer),
                    composer,
                    0
                )
            }

            // Four consecutive groups, each keyed on navController identity, cache three
            // NavigationClickAction objects built with 7, 8 and 9, then the back reference. Their
            // order fixes which slot each value occupies, so reordering them changes the slot
            // layout.
            4 -> {
                val animatedVisibilityScope = first as AnimatedContentScope
                val navBackStackEntry = second as NavBackStackEntry
                val composer = third as Composer
                composer.startReplaceGroup(-1320417632)
                val primaryChanged = composer.changedInstance(navController)
                var primaryAction = composer.rememberedValue()
                if (primaryChanged || primaryAction === Composer.Empty) {
                    // The controller is cast to androidx.navigation.A before construction, and
                    // that cast throws if the object is not of that type.
                    primaryAction = NavigationClickAction(navController as androidx.navigation.A, 7)
                    composer.updateRememberedValue(primaryAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1320414940)
                val secondaryChanged = composer.changedInstance(navController)
                var secondaryAction = composer.rememberedValue()
                if (secondaryChanged || secondaryAction === Composer.Empty) {
                    secondaryAction = NavigationClickAction(navController as androidx.navigation.A, 8)
                    composer.updateRememberedValue(secondaryAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1320412091)
                val tertiaryChanged = composer.changedInstance(navController)
                var tertiaryAction = composer.rememberedValue()
                if (tertiaryChanged || tertiaryAction === Composer.Empty) {
                    tertiaryAction = NavigationClickAction(navController as androidx.navigation.A, 9)
                    composer.updateRememberedValue(tertiaryAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1320408870)
                val popBackStackChanged = composer.changedInstance(navController)
                var popBackStack = composer.rememberedValue()
                if (popBackStackChanged || popBackStack === Composer.Empty) {
                    val reference: KFunction0<Boolean> = navController::popBackStack
                    composer.updateRememberedValue(reference)
                    popBackStack = reference
                }
                composer.endReplaceGroup()
                // The three cached actions are passed as Function0 after three nulls, and the
                // wrapped back reference comes last before the composer.
                org.slf4j.helpers.h.e(
                    null,
                    null,
                    null,
                    primaryAction as Function0<*>,
                    secondaryAction as Function0<*>,
                    tertiaryAction as Function0<*>,
                    kotlin.reflect.F.l(popBackStack as KFunction0<Boolean>, composer),
                    composer,
                    0
                )
            }

            5 -> {
                val animatedVisibilityScope = first as AnimatedContentScope
                val navBackStackEntry = second as NavBackStackEntry
                val composer = third as Composer
                // Same cached back reference pattern, with its own group key.
                composer.startReplaceGroup(-1320403686)
                val changed = composer.changedInstance(navController)
                var popBackStack = composer.rememberedValue()
                if (changed || popBackStack === Composer.Empty) {
                    val reference: KFunction0<Boolean> = navController::popBackStack
                    composer.updateRememberedValue(reference)
                    popBackStack = reference
                }
                composer.endReplaceGroup()
                // Two nulls come before the wrapped back reference in this content call.
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q.a(
                    null,
                    null,
                    kotlin.reflect.F.l(popBackStack as KFunction0<Boolean>, composer),
                    composer,
                    0
                )
            }

            else -> {
                val animatedVisibilityScope = first as AnimatedContentScope
                val navBackStackEntry = second as NavBackStackEntry
                val composer = third as Composer
                // Fallback for every caseId not matched above. The entry's arguments, or an empty
                // Bundle when there are none, are decoded as SystemMessageDetail, and only its id
                // is kept.
                val arguments = navBackStackEntry.arguments ?: Bundle()
                val destination = navBackStackEntry.destination
                val id = SystemMessageDetail.serializer().decodeArguments(
                    arguments,
                    destination.arguments.mapValues { it.value.type }
                ).id
                composer.startReplaceGroup(-1320373894)
                val changed = composer.changedInstance(navController)
                var popBackStack = composer.rememberedValue()
                if (changed || popBackStack === Composer.Empty) {
                    val reference: KFunction0<Boolean> = navController::popBackStack
                    popBackStack = reference
                    composer.updateRememberedValue(popBackStack)
                }
                composer.endReplaceGroup()
                // Passes the decoded id, a null and the wrapped cached back reference.
                com.sankuai.meituan.serviceloader.a.d(
                    id,
                    null,
                    kotlin.reflect.F.l(popBackStack as KFunction0<Boolean>, composer),
                    composer,
                    0
                )
            }
        }
    }
}
