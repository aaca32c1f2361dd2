package viewmodels

/** An event of a task upload's flow: StartEvent, FinishEvent2, then ErrorState or SuccessState. */
interface TaskLoadState

/** The upload has begun. */
object StartEvent : TaskLoadState

/** All inputs are combined; the task is being created. */
object FinishEvent2 : TaskLoadState
