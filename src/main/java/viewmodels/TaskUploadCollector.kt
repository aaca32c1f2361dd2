/*
 * Runs the upload form's submit as a flow of events. It emits a start event, stops with an error
 * labelled by the first disabled input, signals every validated input, waits for the combined
 * input values, emits a finish event and then creates the task for the logged-in user.
 */
package viewmodels

import kotlinx.coroutines.flow.FlowCollector
import repositories.Authorized

internal class TaskUploadCollector(private val viewModel: UploadViewModel, private val retry: Boolean) {

  suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
    flowCollector.emit(StartEvent)

    for (task in this.viewModel.tasks) {
      if (!task.isEnabled) {
        flowCollector.emit(ErrorState(task.label))
        return
      }
    }

    for (task in this.viewModel.tasks) {
      if (task is ValidatedInput) {
        task.events.emit(Unit)
      }
    }

    val flows = viewModel.tasks.map { it -> it.stateFlow as kotlinx.coroutines.flow.Flow<Any?> }.toTypedArray()
    // Suspends until no input is still uploading; null means some input lacked a value or failed,
    // ending the flow with an error.
    val values = combineTaskStates(flows, viewModel)
      ?: run {
        flowCollector.emit(ErrorState("上传文件失败"))
        return
      }

    flowCollector.emit(FinishEvent2)

    try {
      val info =
        (viewModel.authRepository.loginState.value as? Authorized)?.userInfo
          ?: run {
            flowCollector.emit(ErrorState("用户未登录"))
            return
          }
      val publish = viewModel.uploader.createTask(
        viewModel.workflow.id,
        this.retry,
        values,
        info.userId)
      flowCollector.emit(SuccessState(publish))
    } catch (eg: Exception) {
      flowCollector.emit(ErrorState("创建任务失败"))
    }
  }
}
