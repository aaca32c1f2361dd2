// Stand-in for Koin's Scope under the short name the lowered code uses (org.koin.core.scope.a);
// it hands every lookup on to the served koin-core Scope it wraps.
package org.koin.core.scope

import kotlin.reflect.KClass

class a(@JvmField val scope: Scope) {
    /** get(clazz, qualifier). */
    fun a(clazz: KClass<*>, qualifier: org.koin.core.qualifier.Qualifier?): Any? = scope.get(clazz, qualifier, null)

    /** get(clazz, qualifier) with the given parameters. */
    fun b(clazz: KClass<*>, parameters: org.koin.core.parameter.ParametersHolder?, qualifier: org.koin.core.qualifier.Qualifier?): Any? =
        scope.get(clazz, qualifier, parameters?.let { holder -> { holder } })
}
