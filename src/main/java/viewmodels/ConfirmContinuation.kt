@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of uploadAvatar; the fields hold its state between suspensions.
internal class ConfirmContinuation(
   private val owner: ProfileEditViewModel,
   completion: Continuation<Any?>
) : ContinuationImpl(completion) {
   /**
    * These fields keep uploadAvatar's locals alive across suspensions.
    */
   var viewModel: ProfileEditViewModel? = null
   var text: String? = null
   var title: String? = null
   var description: String? = null
   var result: Any? = null
   var label: Int = 0

   override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the suspend function that it is being resumed.
        label = label or Int.MIN_VALUE
        // The three string arguments are passed as null; uploadAvatar restores them from this
        // continuation when resumed.
        val resume = owner::uploadAvatar as (String?, String?, String?, Continuation<Any?>) -> Any?
        return resume(null, null, null, this)
    }
}
