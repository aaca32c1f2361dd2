// Stand-in for kotlinx.coroutines' SafeCollector under the short name the lowered code uses
// (kotlinx.coroutines.flow.internal.z): e is the context the flow is collected in.
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.CoroutineContext

class z(@JvmField val e: CoroutineContext)
