package viewmodels

import androidx.lifecycle.ViewModel
import models.TaskJob

/** Holds the selected task jobs; its flow pairs each job's key with one value (paging.l case 13). */
class JobSelectionViewModel(@JvmField val selection: Selection) : ViewModel() {
    /** The selected jobs, in selection order. */
    class Selection(@JvmField val jobs: List<TaskJob>)
}
