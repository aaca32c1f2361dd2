// Koin's BeanDefinition under the short name the app module (unnamed.SwitchFunction1 case 3) builds
// it by (a), taking the lowered definition function as the served koin-core's definition type.
package org.koin.core.definition

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
fun a(scopeQualifier: Qualifier, primaryType: KClass<*>, qualifier: Qualifier?, definition: Function2<*, *, *>, kind: Kind): BeanDefinition<Any?> =
    BeanDefinition(scopeQualifier, primaryType, qualifier, definition as Function2<Scope, ParametersHolder, Any?>, kind)

