package viewmodels

/** An event of a task upload's flow: StartEvent, FinishEvent2, then ErrorState or SuccessState. */
interface Dismissible

/** The upload has begun. */
object StartEvent : Dismissible

/** All inputs are combined; the task is being created. */
object FinishEvent2 : Dismissible
