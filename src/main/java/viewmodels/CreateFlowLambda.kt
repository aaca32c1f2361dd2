/*
 * Ignores its Unit trigger and hands a new ValueStateFlowLambda for the owner and key to a helper,
 * returning the resulting flow.
 */
package viewmodels

import kotlinx.coroutines.flow.Flow

class CreateFlowLambda(
    private val owner: OperatorFactory,
    private val key: String
) : suspend (Unit) -> Flow<Any?> {
    override suspend fun invoke(trigger: Unit): Flow<Any?> =
        androidx.datastore.core.r(ValueStateFlowLambda(owner, key))
}
