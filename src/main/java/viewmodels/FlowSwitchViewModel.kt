package viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.Y

/** Forwards [enabledFlow] while its switch is on and the converted [sourceState] while off (paging.l case 12). */
class FlowSwitchViewModel(@JvmField val enabledFlow: Flow<Any?>, @JvmField val sourceState: Y<Any?>) : ViewModel()
