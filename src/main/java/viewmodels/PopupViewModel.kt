package viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds whether a screen's popup shows; closing it (SwitchedFunction0 case 19) sets it hidden. */
class PopupViewModel : ViewModel() {
    /**
     * Starts hidden and shows only after setPopupVisible(true).
     */
    val popupVisible = MutableStateFlow(false)

    fun setPopupVisible(visible: Boolean) {
        popupVisible.value = visible
    }
}
