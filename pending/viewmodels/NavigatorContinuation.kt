@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the suspend function d; resuming re-enters it.
internal class NavigatorContinuation(
   private val navigator: androidx.compose.material3.adaptive.b,
   completion: Continuation<Any?>
) : ContinuationImpl(completion) {
   var result: Any? = null
   /**
    * Which suspension point to resume at; d sets it, this class only flags it.
    */
   var label: Int = 0

   override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the suspend function that it is being resumed.
        label = label or Int.MIN_VALUE
        // Re-enters d with a null first argument; d reads its real state back from this
        // continuation's fields.
        val resume = navigator::d as (Any?, Continuation<Any?>) -> Any?
        return resume(null, this)
    }
}
