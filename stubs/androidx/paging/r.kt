// Stand-in for a flow operator under the short name the code calls (androidx.paging.r): the
// upstream without its first [count] values (kotlinx-coroutines' drop).
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop

class r<T>(upstream: Flow<T>, count: Int) : Flow<T> by upstream.drop(count)
