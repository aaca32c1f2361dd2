// Stand-in for a flow operator under the short name the code calls (androidx.paging.Y0): the
// upstream after [action] has run on the collector first (kotlinx-coroutines' onStart).
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

class Y0<T>(action: suspend (FlowCollector<T>) -> Unit, upstream: Flow<T>) : Flow<T> by upstream.onStart({ action(this) })
