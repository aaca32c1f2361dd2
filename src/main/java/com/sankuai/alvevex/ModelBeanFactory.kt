package com.sankuai.alvevex

import models.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The app module's definitions that need nothing but the scope (unnamed.SwitchFunction1 case 3): kind 0 the AppState. */
class ModelBeanFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * kind is not read: every call builds a new AppState.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = AppState()
}
