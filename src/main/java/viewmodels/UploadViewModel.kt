package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sankuai.alvevex.ApplicationHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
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

  /** The creation form's submit: StartEvent, then the inputs combined (FinishEvent2), then the created task or an error. */
  fun createTask(retry: Boolean): Flow<Any?> = flow { TaskUploadCollector(this@UploadViewModel, retry)(this) }
}

/**
 * The inputs' values keyed by their configuration's name, once no upload is still running: a text,
 * a preset's url or an uploaded file's path; null when an input has no value or its upload failed.
 */
internal suspend fun combineTaskStates(flows: Array<Flow<Any?>>, viewModel: UploadViewModel): Map<String, Any>? {
  val values = combine(flows.toList()) { it.toList() }.first { states -> states.none { it === Uploading } }
  if (values.any { it == null || it === Failed }) return null
  return viewModel.workflow.configurations.zip(values).associate { (conf, value) -> conf.name to ((value as? Uploaded)?.path ?: value!!) }
}
