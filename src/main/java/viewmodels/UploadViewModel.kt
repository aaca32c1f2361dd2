package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sankuai.alvevex.ApplicationHolder
import kotlinx.coroutines.flow.MutableStateFlow
import models.ConfigurationType
import models.Workflow
import repositories.TaskRepository
import repositories.UserRepository

class UploadViewModel(val workflow: Workflow,
      app: ApplicationHolder,
      val uploader: TaskRepository,
      val authRepository: UserRepository) : ViewModel() {
  /**
   * Holds one entry per configuration, in the same order, so indexes line up with
   * workflow.configurations.
   */
  val tasks = ArrayList<Stateful<*>>(workflow.configurations.size)

  init {
    for (conf in workflow.configurations) {
      val stateful =
        when (conf.type) {
          ConfigurationType.SELECT -> {
            val data = conf.options
            // The flag is true only when at least one preset exists; the first preset supplies the
            // preview, video or image depending on conf.isVideo.
            val type = !data.presets.isNullOrEmpty()
            val url = data.presets?.firstOrNull()
            val imageUrl =
              if (url != null) {
                if (conf.isVideo()) url.video else url.image
              } else null
            ValidatedInput(androidx.lifecycle.T.i(this), type,
              imageUrl,
              UploadLauncher(this, conf, app))
          }

          else -> TextInputState(conf.value ?: "")
        }
      tasks += stateful
    }
  }

  val progress = MutableStateFlow(0)
}
