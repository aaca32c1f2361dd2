// Koin's Module under the short name the app module (unnamed.SwitchFunction1 case 3) casts to, and
// its a: indexing a definition's factory under its primary type, as Module.single does. Hands on to
// the served koin-core.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.core.module

import org.koin.core.instance.InstanceFactory

typealias a = Module

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
fun Module.a(factory: InstanceFactory<*>) = indexPrimaryType(factory)
