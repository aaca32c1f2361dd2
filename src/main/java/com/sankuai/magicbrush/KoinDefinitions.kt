/*
 * Builds the app's Koin-managed objects from one function type: each instance holds a kind number,
 * and invoke switches on it to return a NetworkConnectivityMonitor, RxEventHub, MetricsHolder or
 * one of eleven view models, or to run a piece of Compose content. For the Koin cases the first
 * argument must be a Scope and the second a ParametersHolder. Every dependency comes from
 * scope.get(), which resolves by the constructor parameter's type, so each of those types must
 * already be registered in the same Koin graph. Kind 3 instead takes a composer and an integer
 * flag value.
 */
package com.sankuai.magicbrush

import androidx.compose.material3.q3
import androidx.compose.runtime.p

import compose.adaptive.AdaptiveConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import utils.NetworkConnectivityMonitor
import utils.metricx.MetricsHolder
import utils.passport.RxEventHub

import viewmodels.HistoryViewModel
import viewmodels.ListViewModel
import viewmodels.MineViewModel
import viewmodels.PagedListViewModel
import viewmodels.PagedViewModel
import viewmodels.PermissionViewModel
import viewmodels.SearchViewModel
import viewmodels.StatusViewModel
import viewmodels.TaskListViewModel
import viewmodels.TaskViewModel
import viewmodels.UserFollowViewModel

/**
 * Koin definitions for the app's singletons and view models, plus an empty-text composable.
 * [kind] selects which one [invoke] runs.
 */
class KoinDefinitions(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The config argument is not read; this constructor only fixes kind at 3, so it always yields
     * the Compose-content variant.
     */
    constructor(config: AdaptiveConfig) : this(3)

    /**
     * Any kind outside 0 to 13, negative values included, falls to the last branch and builds a
     * UserFollowViewModel. The casts check the argument types, so a wrong type throws
     * ClassCastException before anything is built, even where the ParametersHolder is otherwise
     * unused.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            NetworkConnectivityMonitor(
                context    = scope.get(),
                scope      = scope.get()
            )
        }
        1 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            RxEventHub(context = scope.get())
        }
        2 -> {
            p1 as Scope
            p2 as ParametersHolder
            // The scope is cast but not used, since MetricsHolder is built without dependencies.
            MetricsHolder()
        }
        3 -> {
            // Composable content that shows an empty text
            val composer = p1 as p
            // Keeps only the low two bits of the integer: for example 6 and 3 gives 2, which
            // allows the N() path, while 7 and 3 gives 3, which always emits the text.
            val changed = (p2 as Number).toInt() and 3
            // Because && short-circuits, z() is called only when the bits equal 2.
            if (changed == 2 && composer.z()) {
                composer.N()
            } else {
                composer.T(-2131497203)
                composer.p(false)
                // The first argument is the string to show; the remaining arguments and the
                // composer are passed to q3.b exactly as written.
                q3.b("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
            // Returns Unit so this branch still produces a value for the Any? result type.
            Unit
        }
        4 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            MineViewModel(
                userRepository = scope.get(),
                taskRepository = scope.get(),
                likedWorkRepository = scope.get(),
                galleryRepository = scope.get()
            )
        }
        5 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            SearchViewModel(
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
        6 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            HistoryViewModel(
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
        7 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            PagedViewModel(
                scope.get(),
                scope.get()
            )
        }
        8 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            TaskViewModel(scope.get())
        }
        9 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            TaskListViewModel(galleryRepository = scope.get())
        }
        10 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            StatusViewModel(
                scope.get(),
                scope.get()
            )
        }
        11 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            ListViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
        12 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            PermissionViewModel(
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
        13 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            PagedListViewModel(scope.get())
        }
        else -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            UserFollowViewModel(
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
    }
}
