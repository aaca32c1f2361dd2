/*
 * Forwards to the view model's appendPage, passing null for all four arguments.
 */
package viewmodels

internal class ProcessContinuation(private val viewModel: ListViewModel) {

  suspend fun invokeSuspend(obj: Any?): Any? {
    return this.viewModel.appendPage(null,null, null, null)
  }
}
