package viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** A view model whose refresh is asked for by a Unit on [refreshTrigger] (the start-up hub's case 15). */
class ConfigViewModel : ViewModel() {
    /**
     * The one-slot buffer keeps a busy collector from suspending the emitter.
     */
    val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
