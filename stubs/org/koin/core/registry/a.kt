// Koin's ScopeRegistry companion under the short name the app module (unnamed.SwitchFunction1 case 3)
// reads the root scope's qualifier (c) from. Hands on to the served koin-core.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.core.registry

object a {
    @JvmField val c = ScopeRegistry.rootScopeQualifier
}
