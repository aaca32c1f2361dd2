/*
 * Forwards to the view model's commitPage, passing null for all four arguments.
 */
package viewmodels

class LoadContinuation2(private val viewModel: ListViewModel) {
  suspend fun invokeSuspend(obj: Any?): Any? {
    return this.viewModel.commitPage(null,null, null, null)
  }
}
