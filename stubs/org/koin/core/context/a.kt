// Stand-in for Koin's global context under the short name the lowered code uses
// (org.koin.core.context.a): b is the started Koin, null before startKoin, as the served
// koin-core's GlobalContext holds it; its a_3.b is the root scope.
package org.koin.core.context

import org.koin.core.Koin
import org.koin.core.scope.Scope

object a {
    @JvmStatic
    val b: StartedKoin? get() = GlobalContext.getOrNull()?.let(::StartedKoin)

    /** The started Koin; a_3 is its scope registry. */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    class StartedKoin(koin: Koin) {
        @JvmField val a_3 = ScopeRegistry(koin.scopeRegistry.rootScope)
    }

    /** A scope registry; b is its root scope. */
    class ScopeRegistry(@JvmField val b: Scope)
}
