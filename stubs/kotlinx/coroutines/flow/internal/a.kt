// Stand-in for kotlinx.coroutines' AbortFlowException under its short name
// (kotlinx.coroutines.flow.internal.a): a collector throws it, tagged with itself, to stop the
// upstream once it has what it needs; as a cancellation it ends the collection quietly.
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/**
 * Unlike the library's, this one fills in a stack trace each time it is thrown.
 */
class a(@JvmField val owner: FlowCollector<*>) : CancellationException("Flow was aborted, no more elements needed")
