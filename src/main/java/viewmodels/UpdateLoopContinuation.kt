/*
 * Calls refreshStatus on the status view model with id 0.
 */
package viewmodels

internal class UpdateLoopContinuation(private val statusModel: StatusViewModel) {
  suspend fun invokeSuspend(obj: Any?) {
    statusModel.refreshStatus(0)
  }
}
