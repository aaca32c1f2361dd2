// Koin's SingleInstanceFactory under the short name the app module (unnamed.SwitchFunction1 case 3)
// wraps each singleton definition in. Hands on to the served koin-core.
package org.koin.core.instance

import org.koin.core.definition.BeanDefinition

fun d(definition: BeanDefinition<Any?>): SingleInstanceFactory<Any?> = SingleInstanceFactory(definition)
