// Stand-in for the short-named Compose ui class (A0) whose float state (a) the start-up hub writes
// each progress value into.
package androidx.compose.ui.platform

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState

class A0(@JvmField val a: ParcelableSnapshotMutableFloatState)
