package viewmodels

import kotlinx.coroutines.flow.Flow

/**
 * Contract for an input whose validity is exposed as a flow and which can be reset.
 */
interface Stateful<T> {

    val isEnabled: Boolean

    val label: String

    /**
     * The type of its values is left to each input through T.
     */
    val stateFlow: Flow<T>

    fun reset()
}
