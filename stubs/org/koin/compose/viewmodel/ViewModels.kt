// Stand-in for koin-compose-viewmodel's koinViewModel: the view model from the started Koin
// (served koin-core), one per key and place in the composition, made with the given parameters.
package org.koin.compose.viewmodel

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder

/**
 * Kept by remember, not in a ViewModelStore as in koin-compose-viewmodel.
 */
inline fun <reified T : Any> koinViewModel(key: String? = null, noinline parameters: (() -> ParametersHolder)? = null): T =
    androidx.compose.runtime.remember(key) { GlobalContext.get().get<T>(null, parameters) }
