// Stand-in for Room's invalidation collector under its short name (Room is not served): takes each
// new array of table versions.
package androidx.room

import kotlinx.coroutines.flow.FlowCollector

fun interface H : FlowCollector<IntArray>
