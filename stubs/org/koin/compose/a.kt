// Stand-in for koin-compose's currentKoinScope (short name org.koin.compose.a.a): the root scope
// of the Koin that the application started (served koin-core), kept once per composition place.
package org.koin.compose

import androidx.compose.runtime.l
import androidx.compose.runtime.p
import org.koin.core.context.GlobalContext

object a {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    @JvmStatic fun a(composer: p): org.koin.core.scope.a {
        val kept = composer.I()
        if (kept is org.koin.core.scope.a) return kept
        val scope = org.koin.core.scope.a(GlobalContext.get().scopeRegistry.rootScope)
        composer.d0(scope)
        return scope
    }
}
