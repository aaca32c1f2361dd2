// Koin's definition parts under the short names the app module (unnamed.SwitchFunction1 case 3)
// builds them by: a a BeanDefinition, b the definition Kind, c a KoinDefinition (module, factory).
// Hand on to the served koin-core.
package org.koin.core.definition

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
fun a(scopeQualifier: Qualifier, primaryType: KClass<*>, qualifier: Qualifier?, definition: Function2<*, *, *>, kind: Kind): BeanDefinition<Any?> =
    BeanDefinition(scopeQualifier, primaryType, qualifier, definition as Function2<Scope, ParametersHolder, Any?>, kind)

typealias b = Kind

@Suppress("UNCHECKED_CAST")
fun c(module: Module, factory: InstanceFactory<*>): KoinDefinition<Any?> = KoinDefinition(module, factory as InstanceFactory<Any?>)
