/*
 * Collector body that emits exactly one Unit value, then returns.
 */
package viewmodels

import kotlinx.coroutines.flow.FlowCollector

val emitUnitLambda: suspend FlowCollector<Unit>.() -> Unit = { emit(Unit) }
