package com.sankuai.alvevex

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DeviceInfo

/**
 * The app module's definitions that build on the application (unnamed.SwitchFunction1 case 3), by
 * kind: 0 the application as the Context, 1 its DeviceInfo, 2 its AppEnvironment.
 */
class ApplicationBeanFactory(val application: MainApplication, val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Any kind other than 0 or 1 builds an AppEnvironment. Each call builds a new DeviceInfo or
     * AppEnvironment.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> application
        1 -> DeviceInfo(application)
        else -> AppEnvironment(application)
    }
}
